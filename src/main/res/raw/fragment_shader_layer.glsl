precision mediump float;

uniform sampler2D u_image;
uniform sampler2D u_backgroundImage;
// 0 normal, 1 multiply, 2 overlay, 3 screen, 4 lighten, 5 soft light, 6 hard light, 7 darken,
// 8 colour burn.
uniform int u_blendmode;
uniform float u_alpha;

varying vec2 v_texCoord;
varying vec2 v_backgroundTexCoord;

vec3 blend(vec3 b, vec3 s) {
    if (u_blendmode == 1) return b * s;
    if (u_blendmode == 2) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, b));
    if (u_blendmode == 3) return 1.0 - (1.0 - b) * (1.0 - s);
    if (u_blendmode == 4) return max(b, s);
    if (u_blendmode == 5) return mix(2.0 * b * s + b * b * (1.0 - 2.0 * s), 2.0 * b * (1.0 - s) + sqrt(b) * (2.0 * s - 1.0), step(0.5, s));
    if (u_blendmode == 6) return mix(2.0 * b * s, 1.0 - 2.0 * (1.0 - b) * (1.0 - s), step(0.5, s));
    if (u_blendmode == 7) return min(b, s);
    if (u_blendmode == 8) return 1.0 - min(vec3(1.0), (1.0 - b) / max(s, 0.001));
    return s;
}

void main() {
    vec4 background = texture2D(u_backgroundImage, v_backgroundTexCoord);
    vec4 overlay = texture2D(u_image, v_texCoord);
    vec3 b = background.a > 0.0 ? background.rgb / background.a : vec3(0.0);
    vec3 s = overlay.a > 0.0 ? overlay.rgb / overlay.a : vec3(0.0);
    vec3 result = mix(b, clamp(blend(b, s), 0.0, 1.0), overlay.a * u_alpha);
    gl_FragColor = vec4(result * background.a, background.a);
}
