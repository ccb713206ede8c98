package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to be used to indicate the priority of the annotated method. 
 */
@Documented
@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Priority {

	/**
	 * Priority of the annotated method.
	 * 
	 * @return The priority of the method
	 */
	public byte value() default 2;
}
