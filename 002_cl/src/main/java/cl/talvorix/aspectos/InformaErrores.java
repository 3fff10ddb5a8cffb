/*
 * JBoss AOP advice for failures: informar wraps the intercepted method call, and informarDialogo
 * shows a non-modal, screen-centred error dialog with a thrown RuntimeException's message and
 * stack trace.
 */
package cl.talvorix.aspectos;

import cl.talvorix.aspectos.dialogos.DialogoOcurrioUnError;

import org.jboss.aop.advice.annotation.Arg;
import org.jboss.aop.advice.annotation.JoinPoint;
import org.jboss.aop.advice.annotation.Thrown;
import org.jboss.aop.joinpoint.MethodInvocation;

public class InformaErrores {

    public void informar(@Arg Object p, @JoinPoint MethodInvocation invocation) throws Throwable {
        try {
            try {
                // Any Exception from the rest of the chain is printed and swallowed, so the caller
                // sees a normal return; only throwables that are not Exceptions, such as Errors,
                // reach the outer rethrow.
                invocation.invokeNext();
            } catch (Exception e) {
                System.out.println("Ocurrio una excepcion...");
            }
        } catch (Throwable e) {
            throw e;
        }

    }

    public void informarDialogo(@Thrown RuntimeException ex) throws Throwable {
       DialogoOcurrioUnError dialogo = new DialogoOcurrioUnError(null, false);
       dialogo.setLocationRelativeTo(null);
       dialogo.setMensajeError(ex.getMessage());
       dialogo.setStackTrace(ex.getStackTrace());
       dialogo.setVisible(true);
  }
}
