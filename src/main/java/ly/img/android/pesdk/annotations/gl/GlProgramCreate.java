package ly.img.android.pesdk.annotations.gl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a GL program class whose base class {@link #create()} holds the program's shaders and one
 * setter per uniform (setUniform + the uniform's name without "u_").
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlProgramCreate {
    /**
     * The vertex shader's file in res/raw.
     */
    String vertexShader();

    /**
     * The fragment shader's file in res/raw.
     */
    String fragmentShader();

    /**
     * The name of the base class, in the package of the marked class.
     */
    String create();
}
