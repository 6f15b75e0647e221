attribute vec4 a_position;

// Diameter of one brush stamp in pixels.
uniform float u_brushSize;

void main() {
    gl_Position = a_position;
    gl_PointSize = u_brushSize;
}
