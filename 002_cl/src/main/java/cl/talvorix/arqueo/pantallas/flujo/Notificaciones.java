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
 * HTML emails of the evaluation workflow. Each notice catches its own errors: a mail that cannot
 * be built or sent is reported on the console and the workflow goes on.
 */
public class Notificaciones {

    private static final String DESPEDIDA = "Sin otro particular, se despide cordialmente de usted,<br><br>"
            + "Oficina Central de Patrimonio";

    /**
     * Tells the initiators the record was rejected, with the rejection comment when there is one.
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
     * Tells the initiators the record was approved and awaits its sequence number.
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
     * Tells the record's sender that it was published on the geoportal.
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
            enviar("Publicación Registro Situs", cuerpo, correo);
        } catch (RuntimeException e) {
            System.out.println("no se pudo notificar la publicacion del registro " + idEntidad + ": " + e);
        }
    }

    /**
     * Tells the archaeologist which records await their evaluation.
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
        for (Usuario u : UsuarioUtil.getUsuariosConRol(RolUsuarioUtil.ROL.Iniciador)) {
            if (u.getCorreoUsuario() != null) {
                correos.add(u.getCorreoUsuario());
            }
        }
        if (correos.isEmpty()) {
            System.out.println("no hay iniciadores a quienes notificar");
            return;
        }
        enviar(asunto, cuerpo, String.join(",", correos));
    }

    /**
     * Server, account and sender depend on the environment, as in SeleccionarRegistroPanel's
     * rejection notice.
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
