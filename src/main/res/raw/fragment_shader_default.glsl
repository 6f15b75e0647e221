// The program defines DYNAMIC_INPUT when its input is an external (camera) texture.
#ifdef DYNAMIC_INPUT
#extension GL_OES_EGL_image_external : require
#endif
precision mediump float;

#ifdef DYNAMIC_INPUT
uniform samplerExternalOES u_image;
#else
uniform sampler2D u_image;
#endif

varying vec2 v_texCoord;

void main() {
    gl_FragColor = texture2D(u_image, v_texCoord);
}
