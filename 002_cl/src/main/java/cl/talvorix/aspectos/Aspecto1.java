/*
 * JBoss AOP advice that prints a fixed line at constructor-call join points, with one overload for
 * calls made inside a method and one for calls made inside a constructor.
 */
package cl.talvorix.aspectos;

import org.jboss.aop.advice.annotation.JoinPoint;
import org.jboss.aop.advice.annotation.Return;
import org.jboss.aop.joinpoint.ConstructorCallByConstructor;
import org.jboss.aop.joinpoint.ConstructorCallByMethod;

public class Aspecto1 {
    
    public void addpaste(@JoinPoint ConstructorCallByMethod ce, @Return Object t) throws Throwable {
        System.out.println("hola!!!");
    }
    
    public void addpaste(@JoinPoint ConstructorCallByConstructor ce, @Return Object t) throws Throwable {
        System.out.println("hola!!!");
    }
   
}
