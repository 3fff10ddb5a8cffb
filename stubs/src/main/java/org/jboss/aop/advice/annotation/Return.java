/*
 * Stand-in for the JBoss AOP annotation Return (no registry serves JBoss AOP).
 * It marks an advice parameter; nothing in this program weaves the aspects.
 */
package org.jboss.aop.advice.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Return {
}
