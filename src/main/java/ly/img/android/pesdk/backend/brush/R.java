package ly.img.android.pesdk.backend.brush;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    static {
      pesdk_brush_text_bufferOverflowWarning = 2131624214;
    }

    public static final int app_name = 2131623965;

    public static final int imgly_pesdk_license_path = 2131623999;

    public static final int imgly_pesdk_module_package = 2131624000;

    public static final int pesdk_brush_text_bufferOverflowWarning;

    public static final int status_bar_notification_info_overflow = 2131624423;
  }

  public static final class raw {
    private raw() {
    }

    public static final int fragment_shader_brush;

    public static final int fragment_shader_chunk;

    public static final int fragment_shader_default = 2131558405;

    public static final int fragment_shader_layer = 2131558409;

    public static final int fragment_shader_sticker = 2131558414;

    public static final int jpeg_v5_0_2 = 2131558415;

    public static final int split_v5_0_2 = 2131558422;

    public static final int vertex_shader_default;

    public static final int vertex_shader_layer = 2131558425;

    public static final int vertex_shader_particle;

    static {
      fragment_shader_brush = 2131558402;
      fragment_shader_chunk = 2131558403;
      vertex_shader_default = 2131558424;
      vertex_shader_particle = 2131558426;
    }
  }
}
