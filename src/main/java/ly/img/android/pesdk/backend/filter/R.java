package ly.img.android.pesdk.backend.filter;

/**
 * AUTO GENERATED FILE
 */
public final class R {
    private R() {}


    public static final class raw {
        private raw() {}

        /**
         * R.raw.fragment_shader_3d_lut
         */
        public static final int fragment_shader_3d_lut;

        /**
         * R.raw.fragment_shader_default
         */
        public static final int fragment_shader_default = 2131558405;

        /**
         * R.raw.fragment_shader_hatch
         */
        public static final int fragment_shader_hatch;

        /**
         * R.raw.fragment_shader_layer
         */
        public static final int fragment_shader_layer = 2131558409;

        /**
         * R.raw.fragment_shader_sticker
         */
        public static final int fragment_shader_sticker = 2131558414;

        /**
         * R.raw.jpeg_v5_0_2
         */
        public static final int jpeg_v5_0_2 = 2131558415;

        /**
         * R.raw.render_3d_lut_v5_0_2
         */
        public static final int render_3d_lut_v5_0_2 = 2131558416;

        /**
         * R.raw.split_v5_0_2
         */
        public static final int split_v5_0_2 = 2131558422;

        /**
         * R.raw.vertex_shader_default
         */
        public static final int vertex_shader_default;

        /**
         * R.raw.vertex_shader_layer
         */
        public static final int vertex_shader_layer = 2131558425;

        /**
         * R.raw.vertex_shader_particle
         */
        public static final int vertex_shader_particle = 2131558426;

        static {
            fragment_shader_3d_lut = 2131558400;
            fragment_shader_hatch = 2131558408;
            vertex_shader_default = 2131558424;
        }

    }
}
