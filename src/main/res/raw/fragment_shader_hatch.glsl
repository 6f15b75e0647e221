#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif

uniform sampler2D u_image;
// Line spacing in pixels.
uniform float u_delta;
uniform float u_width;
uniform float u_height;

varying vec2 v_texCoord;

void main() {
    vec4 color = texture2D(u_image, v_texCoord);
    float luminance = color.a > 0.0 ? dot(color.rgb / color.a, vec3(0.299, 0.587, 0.114)) : 1.0;
    vec2 p = v_texCoord * vec2(u_width, u_height);
    float d = max(u_delta, 2.0);

    // Black one-pixel lines on white: each darker tone adds one more set of diagonals, the last
    // two sets shifted by half a spacing.
    float ink = 0.0;
    if (luminance < 0.8 && mod(p.x + p.y, d) < 1.0) ink = 1.0;
    if (luminance < 0.6 && mod(p.x - p.y, d) < 1.0) ink = 1.0;
    if (luminance < 0.4 && mod(p.x + p.y + 0.5 * d, d) < 1.0) ink = 1.0;
    if (luminance < 0.2 && mod(p.x - p.y + 0.5 * d, d) < 1.0) ink = 1.0;

    gl_FragColor = vec4(vec3(1.0 - ink) * color.a, color.a);
}
