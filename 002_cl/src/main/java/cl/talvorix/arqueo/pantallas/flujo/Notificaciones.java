package cl.talvorix.arqueo.pantallas.flujo;

import cl.talvorix.arqueo.acciones.enviarMail.EnviarMail;
import cl.talvorix.arqueo.acciones.enviarMail.MyAuthenticator;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;

import java.util.ArrayList;
import java.util.List;

/**
 * Correos HTML del flujo de evaluación. Cada aviso atrapa sus propios errores: un correo que no
 * se puede armar o enviar se informa en la consola y el flujo sigue.
 */
public class Notificaciones {

    private static final String DESPEDIDA = "Sin otro particular, se despide cordialmente de usted,<br><br>"
            + "Oficina Central de Patrimonio";

    /**
     * Avisa a los iniciadores que el registro fue rechazado en la evaluación, con el comentario del
     * rechazo cuando lo hay.
     */
    public void notificarRechazo(Integer idEntidad, String comentario) {
        try {
            String cuerpo = "Estimado(a) Iniciador(a),<br><br>"
                    + "El registro " + NombreUtil.getNombres(idEntidad)
                    + " (N&ordm; de ingreso " + EntidadArqueologicaUtil.getCodigoDeIngresoDeEntidadArqueologica(idEntidad) + ")"
                    + " ha sido rechazado en la evaluaci&oacute;n.<br><br>";
            if (comentario != null) {
                cuerpo += "Motivo del rechazo: " + comentario + "<br><br>";
            }
            cuerpo += "Puede notificar el rechazo al remitente desde la lista de registros.<br><br>" + DESPEDIDA;
            enviarAIniciadores("Registro Rechazado Situs", cuerpo);
        } catch (RuntimeException e) {
            System.out.println("no se pudo notificar el rechazo del registro " + idEntidad + ": " + e);
        }
    }

    /**
     * Avisa a los iniciadores que el registro fue aprobado y espera su número correlativo.
     */
    public void notificarIniciadorRegistroAprobado(Integer idEntidad) {
        try {
            String cuerpo = "Estimado(a) Iniciador(a),<br><br>"
                    + "El registro " + NombreUtil.getNombres(idEntidad)
                    + " (N&ordm; de ingreso " + EntidadArqueologicaUtil.getCodigoDeIngresoDeEntidadArqueologica(idEntidad) + ")"
                    + " ha sido aprobado por el arque&oacute;logo y el ge&oacute;grafo.<br><br>"
                    + "Ya puede asignarle su n&uacute;mero correlativo.<br><br>" + DESPEDIDA;
            enviarAIniciadores("Registro Aprobado Situs", cuerpo);
        } catch (RuntimeException e) {
            System.out.println("no se pudo notificar la aprobacion del registro " + idEntidad + ": " + e);
        }
    }

    /**
     * Avisa al remitente del registro que este fue publicado en el geoportal.
     */
    public void notificarPublicacion(Integer idEntidad) {
        try {
            String correo = EntidadArqueologicaUtil.getEmailDeEntidadArqueologica(idEntidad);
            String cuerpo = "Estimado(a),<br><br>"
                    + "Junto con saludarle muy cordialmente informamos a usted que el registro "
                    + NombreUtil.getNombres(idEntidad)
                    + " ingresado al OCP con el N&ordm; " + EntidadArqueologicaUtil.getCodigoDeIngresoDeEntidadArqueologica(idEntidad)
                    + " con fecha " + EntidadArqueologicaUtil.getFechaIngreso(idEntidad)
                    + ", ha sido publicado en el geoportal.<br><br>" + DESPEDIDA;
            enviar("Publicaci&oacute;n Registro Situs", cuerpo, correo);
        } catch (RuntimeException e) {
            System.out.println("no se pudo notificar la publicacion del registro " + idEntidad + ": " + e);
        }
    }

    /**
     * Avisa al arqueólogo los registros que esperan su evaluación.
     */
    public void notificarAsignacionArqueologo(Usuario arqueologo) {
        try {
            List<Object> pendientes = EntidadArqueologicaUtil.getResumenEntidadesPorEstadoYUsuarioArqueologo(
                    EstadoDefaults.ESTADO_FLUJO.EsperandoArqueologo.getDescripcion(), arqueologo.getIdUsuario());
            String registros = "";
            for (Object o : pendientes) {
                Integer idEntidad = (Integer) ((List) o).get(0);
                registros += NombreUtil.getNombres(idEntidad) + "<br>";
            }
            String cuerpo = "Estimado(a) " + arqueologo.getNombrecompletoUsuario() + ",<br><br>"
                    + "Se le han asignado registros para evaluar. Los registros que esperan su evaluaci&oacute;n son:<br><br>"
                    + registros + "<br>" + DESPEDIDA;
            enviar("Registros por evaluar Situs", cuerpo, arqueologo.getCorreoUsuario());
        } catch (RuntimeException e) {
            System.out.println("no se pudo notificar al arqueologo: " + e);
        }
    }

    private void enviarAIniciadores(String asunto, String cuerpo) {
        List<String> correos = new ArrayList<String>();
        for (Usuario u : UsuarioUtil.getResumenTodos()) {
            if (u.getRolUsuario() == null || u.getCorreoUsuario() == null) {
                continue;
            }
            for (String rol : u.getRolUsuario().split(";")) {
                if (rol.trim().equalsIgnoreCase(RolUsuarioUtil.ROL.Iniciador.toString())) {
                    correos.add(u.getCorreoUsuario());
                    break;
                }
            }
        }
        if (correos.isEmpty()) {
            System.out.println("no hay iniciadores a quienes notificar");
            return;
        }
        enviar(asunto, cuerpo, String.join(",", correos));
    }

    /**
     * Servidor, cuenta y remitente según el ambiente, como en la notificación de rechazo de
     * SeleccionarRegistroPanel.
     */
    private void enviar(String asunto, String cuerpo, String para) {
        EnviarMail enviarMail;
        if (Ambiente.isProduccion()) {
            MyAuthenticator auth = new MyAuthenticator("produccion@correo.example", "PASSWORD_PRODUCCION");
            enviarMail = new EnviarMail(auth, "mta.gtdinternet.com", "produccion@correo.example");
        } else {
            MyAuthenticator auth = new MyAuthenticator("pruebas@correo.example", "PASSWORD_PRUEBAS");
            enviarMail = new EnviarMail(auth, "smtp.gmail.com", "pruebas@correo.example");
        }
        if (enviarMail.sendMail(asunto, cuerpo, para)) {
            System.out.println("envío Correcto");
        } else {
            System.out.println("envío Fallido");
        }
    }
}
