precision mediump float;

uniform sampler2D u_image;
uniform vec4 u_color;

void main() {
    // The stamp is white with a radial alpha falloff; the colour and the step alpha come from
    // u_color. The result is premultiplied.
    float alpha = texture2D(u_image, gl_PointCoord).a * u_color.a;
    gl_FragColor = vec4(u_color.rgb * alpha, alpha);
}
