/*
 * Stand-in for the JBoss AOP join point ConstructorCallByConstructor (no registry serves JBoss AOP).
 * Nothing in this program weaves the aspects, so none is ever handed in.
 */
package org.jboss.aop.joinpoint;

public interface ConstructorCallByConstructor {
}
