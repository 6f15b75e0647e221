package ly.img.android.pesdk.backend.abstract_sticker;

public final class R {
  private R() {
  }

  public static final class raw {
    private raw() {
    }

    public static final int fragment_shader_default = 2131558405;

    public static final int fragment_shader_layer = 2131558409;

    public static final int fragment_shader_sticker;

    public static final int jpeg_v5_0_2 = 2131558415;

    public static final int split_v5_0_2 = 2131558422;

    public static final int vertex_shader_default = 2131558424;

    public static final int vertex_shader_layer;

    public static final int vertex_shader_particle = 2131558426;

    static {
      fragment_shader_sticker = 2131558414;
      vertex_shader_layer = 2131558425;
    }
  }
}
