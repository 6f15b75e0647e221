precision mediump float;

uniform vec4 u_background_color;

// 0..1 inside the rect that is cut out of the colour.
varying vec2 v_backgroundTexCoord;

void main() {
    if (all(greaterThanEqual(v_backgroundTexCoord, vec2(0.0))) && all(lessThanEqual(v_backgroundTexCoord, vec2(1.0)))) {
        discard;
    }
    gl_FragColor = vec4(u_background_color.rgb * u_background_color.a, u_background_color.a);
}
