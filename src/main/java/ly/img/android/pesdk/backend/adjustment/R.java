package ly.img.android.pesdk.backend.adjustment;

public final class R {
  private R() {
  }

  public static final class raw {
    private raw() {
    }

    public static final int fragment_shader_adjust;

    public static final int fragment_shader_clarity;

    public static final int fragment_shader_default = 2131558405;

    public static final int fragment_shader_layer = 2131558409;

    public static final int fragment_shader_sticker = 2131558414;

    public static final int jpeg_v5_0_2 = 2131558415;

    public static final int render_adjust_v6_0_3 = 2131558417;

    public static final int render_clarity_v5_0_2 = 2131558420;

    public static final int split_v5_0_2 = 2131558422;

    public static final int vertex_shader_default;

    public static final int vertex_shader_layer = 2131558425;

    public static final int vertex_shader_particle = 2131558426;

    static {
      fragment_shader_adjust = 2131558401;
      fragment_shader_clarity = 2131558404;
      vertex_shader_default = 2131558424;
    }
  }
}
