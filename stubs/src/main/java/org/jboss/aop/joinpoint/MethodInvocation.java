/*
 * Stand-in for the JBoss AOP join point MethodInvocation (no registry serves JBoss AOP).
 * Nothing in this program weaves the aspects, so no invocation is ever handed in.
 */
package org.jboss.aop.joinpoint;

public interface MethodInvocation {

    Object invokeNext() throws Throwable;
}
