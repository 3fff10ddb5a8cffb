/*
 * Gathers the comments not yet notified and sorts each one by its flow state into per-user lists
 * of archaeological entity ids. It then mails each recipient an HTML list of the entity names and
 * finally marks every gathered comment as notified. enviarCorreosAntiguo drives the run: it calls
 * procesarComentario once per comment with five HashMaps keyed by user id, which
 * procesarComentario fills and the later sending loops read. The maps live for one call only, so
 * the notified flag written through the EntityManager at the end is the only state a later run
 * sees. Because the flag is set after every sending loop, an exception that escapes earlier leaves
 * all comments unmarked.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.acciones.enviarMail.EnviarMail;
import cl.talvorix.arqueo.acciones.enviarMail.MyAuthenticator;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.flujo.notificaciones.RegistrosARevisar;
import cl.talvorix.arqueo.persistencia.Comentario;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.ComentarioUtil;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;

import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;

public class EnvioDeCorreos {

    public static void main(String[] args) {
        new EnvioDeCorreos();
    }

    public void enviarCorreos(String titulo, String body, String emailDestino) {

        MyAuthenticator auth = null;
        EnviarMail enviarMail = null;
        // Outside production both references stay null.
        if (Ambiente.isProduccion()) {

            auth = new MyAuthenticator("remitente@notificaciones.example", "<SMTP_PASSWORD>");
            enviarMail = new EnviarMail(auth, "mta.gtdinternet.com", "remitente@notificaciones.example");

        }

    }

    /**
     * Collects the comments not yet notified, groups entity ids by recipient user id into five
     * maps, one per flow case, sends at most one HTML mail per map, and then marks the comments
     * notified.
     */
    public void enviarCorreosAntiguo() {

        System.out.println(">> inicio envio de correos");
        // The same list is walked again at the end to set the notified flag, so exactly these
        // comments are marked, whatever happened to them in between.
        List<Comentario> comentariosSinNotificacion = ComentarioUtil.getComentarioSinNotificar();

        // Each map goes from a recipient's user id to the RegistrosARevisar holding the entity ids
        // gathered for that recipient in one flow case.
        HashMap<Integer, RegistrosARevisar> notificacionesArqueologo = new HashMap<Integer, RegistrosARevisar>();
        HashMap<Integer, RegistrosARevisar> notificacionesGeografo = new HashMap<Integer, RegistrosARevisar>();
        HashMap<Integer, RegistrosARevisar> notificacionesArqueologoRechazo = new HashMap<Integer, RegistrosARevisar>();
        HashMap<Integer, RegistrosARevisar> notificacionesIniciador = new HashMap<Integer, RegistrosARevisar>();
        HashMap<Integer, RegistrosARevisar> notificacionesAdministrador = new HashMap<Integer, RegistrosARevisar>();

        MyAuthenticator auth = new MyAuthenticator("usuario@empresa.example", "claveUsuario");
        // This single sender is shared by all five sending loops below.
        EnviarMail enviarMail = new EnviarMail(auth, "smtp.gmail.com", "usuario@empresa.example");
        for (Comentario c : comentariosSinNotificacion) {
            System.out.println("\t>>>Procesando comentario " + c.getTexto());

            // The catch is per comment, so a NullPointerException in one comment skips only that
            // comment. The comment is still in comentariosSinNotificacion and gets marked as
            // notified at the end.
            try {
                procesarComentario(c, notificacionesArqueologo, notificacionesGeografo, notificacionesArqueologoRechazo, notificacionesIniciador, notificacionesAdministrador);
            } catch (NullPointerException e) {
                System.out.println("\n\nError " + e);
            }

        }

        // The name list and counter are declared outside the loop and reset for every user key in
        // the map.
        String registrosArqueologo = "";
        int contArq = 0;
        String correoArqueologo = "";
        for (Integer clave : notificacionesArqueologo.keySet()) {

            System.out.println("El identificador del usuario " + clave);
            registrosArqueologo = "";
            contArq = 0;
            // The user's address is read before the null check on the map value, so the user
            // lookup happens for every key.
            Usuario arqueologo = UsuarioUtil.getUsuariosPorId(clave);
            correoArqueologo = arqueologo.getCorreoUsuario();
            RegistrosARevisar registroARevisar = notificacionesArqueologo.get(clave);

            if (registroARevisar == null) {
                continue;
            }

            // Example: two comments on entities 10 and 12, both for archaeologist id 7, give the
            // map {7: [10, 12]}. This loop then builds "name10<br>name12<br>" with contArq = 2,
            // and one mail goes to user 7.
            for (Integer r : registroARevisar.getRegistros()) {
                registrosArqueologo = registrosArqueologo + NombreUtil.getNombres(r) + "<br>";
                contArq++;
            }

            System.out.println(registrosArqueologo);

            //envio de mail Arqueologo
            // The counter counts entity ids, not users, and a zero count means no mail is sent for
            // this group.
            if (contArq != 0) {

                String cuerpoMailArqueologo = "<u><b>Estimado Arqueólogo</b></u><br><br>" + "Los registros a evaluar son: <br><br>" + registrosArqueologo;

                // sendMail's boolean result is only logged. A failed send neither stops the later
                // loops nor keeps the comments from being marked.
                if (enviarMail.sendMail("Registros", cuerpoMailArqueologo, correoArqueologo)) {
                    System.out.println("envío Correcto");
                } else {
                    System.out.println("envío Fallido");
                }

            }
        }

        String registrosGeografo = "";
        int contGeo = 0;
        String correoGeografo = "";
        for (Integer clave : notificacionesGeografo.keySet()) {

            System.out.println("EL identificador del usuario " + clave);
            // As in the archaeologist loop, the list and counter restart for each key, so each
            // geographer gets one mail with only their own entities.
            registrosGeografo = "";
            contGeo = 0;
            Usuario geografo = UsuarioUtil.getUsuariosPorId(clave);
            correoGeografo = geografo.getCorreoUsuario();

            RegistrosARevisar registroARevisar = notificacionesGeografo.get(clave);

            if (registroARevisar == null) {
                continue;
            }

            for (Integer r : registroARevisar.getRegistros()) {
                registrosGeografo = registrosGeografo + NombreUtil.getNombres(r) + "<br>";
                contGeo++;

            }

            //envio de mail Geografo
            if (contGeo != 0) {
                String cuerpoMailGeografo = "<u><b>Estimado Geógrafo</b></u><br><br>" + "Los registros a evaluar son: <br><br>" + registrosGeografo;
                if (enviarMail.sendMail("Registros", cuerpoMailGeografo, correoGeografo)) {
                    System.out.println("envío Correcto");
                } else {
                    System.out.println("envío Fallido");

                }
            }
        }

        // Unlike the two loops above, this list and counter are not reset per key. Names from
        // every key accumulate into one body, and correoIniciador keeps the address of the key
        // visited last in HashMap order.
        String registrosIniciador = "";
        int contIni = 0;
        String correoIniciador = "";
        for (Integer clave : notificacionesIniciador.keySet()) {

            System.out.println("EL identificador del usuario " + clave);
            Usuario iniciador = UsuarioUtil.getUsuariosPorId(clave);
            correoIniciador = iniciador.getCorreoUsuario();

            RegistrosARevisar registroARevisar = notificacionesIniciador.get(clave);

            if (registroARevisar == null) {
                continue;
            }

            for (Integer r : registroARevisar.getRegistros()) {
                registrosIniciador = registrosIniciador + NombreUtil.getNombres(r) + "<br>";
                contIni++;

            }

        } //envio de mail Iniciador
        // This check and send sit after the loop, so this case produces at most one mail, however
        // many keys the map holds.
        if (contIni != 0) {
            String cuerpoMailIniciador = "<u><b>Estimado Iniciador</b></u><br><br>" + "Los registros a notificar son: <br><br>" + registrosIniciador;
            if (enviarMail.sendMail("Registros", cuerpoMailIniciador, correoIniciador)) {
                System.out.println("envío Correcto");
            } else {
                System.out.println("envío Fallido");

            }
        }

        String registrosAdministrador = "";
        int contAdm = 0;
        String correoAdministrador = "";
        // The same shape as the Iniciador case applies: names from all keys accumulate, one mail
        // is sent after the loop, and it goes to the address of the last key visited.
        for (Integer clave : notificacionesAdministrador.keySet()) {

            System.out.println("EL identificador del usuario " + clave);
            Usuario administrador = UsuarioUtil.getUsuariosPorId(clave);
            correoAdministrador = administrador.getCorreoUsuario();

            RegistrosARevisar registroARevisar = notificacionesAdministrador.get(clave);

            if (registroARevisar == null) {
                continue;
            }

            for (Integer r : registroARevisar.getRegistros()) {
                registrosAdministrador = registrosAdministrador + NombreUtil.getNombres(r) + "<br>";
                contAdm++;

            }

        }//envio de mail Administrador
        if (contAdm != 0) {
            String cuerpoMailAdministrador = "<u><b>Estimado Administrador</b></u><br><br>" + "Los registros a evaluar son: <br><br>" + registrosAdministrador;
            if (enviarMail.sendMail("Registros", cuerpoMailAdministrador, correoAdministrador)) {
                System.out.println("envío Correcto");
            } else {
                System.out.println("envío Fallido");

            }
        }

        /// ARQUEOLOGO RECHAZO
        /// GEOGRAFO a ARQUEOLOGO
        String registrosArqueologoRechazo = "";
        int contGeoArq = 0;
        String correoArqueologoPorRechazo = "";
        // This loop restarts its list and counter for every key again, giving one mail per
        // archaeologist, with a body that reports geographer rejections.
        for (Integer clave : notificacionesArqueologoRechazo.keySet()) {

            System.out.println("EL identificador del usuario " + clave);
            registrosArqueologoRechazo = "";
            contGeoArq = 0;
            Usuario arqueologo = UsuarioUtil.getUsuariosPorId(clave);
            correoArqueologoPorRechazo = arqueologo.getCorreoUsuario();

            RegistrosARevisar registroARevisar = notificacionesArqueologoRechazo.get(clave);

            if (registroARevisar == null) {
                continue;
            }

            for (Integer r : registroARevisar.getRegistros()) {
                registrosArqueologoRechazo = registrosArqueologoRechazo + NombreUtil.getNombres(r) + "<br>";
                contGeoArq++;

            }

            //envio de mail Arqueologo Rechazo
            if (contGeoArq != 0) {
                String cuerpoMailArqueologoRechazo = "<u><b>Estimado Arqueólogo</b></u><br><br>" + "Los registros rechazados por el geógrafo son: <br><br>" + registrosArqueologoRechazo;
                if (enviarMail.sendMail("Registros", cuerpoMailArqueologoRechazo, correoArqueologoPorRechazo)) {
                    System.out.println("envío Correcto");
                } else {
                    System.out.println("envío Fallido");

                }
            }
        }

        // The comments read at the start are marked, so the next run does not mail them again.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // All merges happen in one transaction, so the flags are committed together.
        em.getTransaction().begin();
        for (Comentario c : comentariosSinNotificacion) {
            c.setNotificado(Boolean.TRUE);
            em.merge(c);
        }
        em.getTransaction().commit();
    }

    private void procesarComentario(Comentario c,
            HashMap<Integer, RegistrosARevisar> notificacionesArqueologo,
            HashMap<Integer, RegistrosARevisar> notificacionesGeografo,
            HashMap<Integer, RegistrosARevisar> notificacionesArqueologoRechazo,
            HashMap<Integer, RegistrosARevisar> notificacionesIniciador,
            HashMap<Integer, RegistrosARevisar> notificacionesAdministrador) {
        // Both the entity id and the state id are looked up from the comment's id rather than read
        // from the comment object.
        Integer idEntidad = ComentarioUtil.getIdEntidadArqueologicaAsociada(c.getIdComentario());
        Integer idEstado = ComentarioUtil.getIdEstadoAsociado(c.getIdComentario());

        Estado estado = EstadoUtil.getEstado(idEstado);

        // A null state, a null description or a null role list ends up in this catch. The comment
        // then adds nothing to any map, although the caller still marks it as notified.
        try {
            // The five checks are separate if statements, not else-if. A description equal to more
            // than one constant would add the entity to several maps.
            if (estado.getDescripcion().equals(EstadoDefaults.ESTADO_FLUJO.EsperandoArqueologo.getDescripcion())) { //esperando arqueologo

                Integer idArqueologo = ComentarioUtil.getIdArqueologoAsociado(c.getIdComentario());
                // The lookup creates the entry on first use. On later comments for the same id,
                // put stores the same object again, and agregarRegistro has already appended to
                // it.
                RegistrosARevisar registroARevisar = notificacionesArqueologo.get(idArqueologo);
                if (registroARevisar == null) {
                    registroARevisar = new RegistrosARevisar();
                }
                registroARevisar.agregarRegistro(idEntidad);
                notificacionesArqueologo.put(idArqueologo, registroARevisar);

            }
            if (estado.getDescripcion().equals(EstadoDefaults.ESTADO_FLUJO.EsperandoGeografo.getDescripcion())) { //esperando geografo 

                Integer idGeografo = ComentarioUtil.getIdGeografoAsociado(c.getIdComentario());
                RegistrosARevisar registroARevisar = notificacionesGeografo.get(idGeografo);
                if (registroARevisar == null) {
                    registroARevisar = new RegistrosARevisar();
                }
                registroARevisar.agregarRegistro(idEntidad);
                notificacionesGeografo.put(idGeografo, registroARevisar);

            }
            // The case is named for the geographer's rejection, but the key is the archaeologist
            // id found from the comment, so the mail goes to that archaeologist.
            if (estado.getDescripcion().equals(EstadoDefaults.ESTADO_FLUJO.RechazoGeografo.getDescripcion())) { //rechazo del geografo, se notifica al arqueologo

                Integer idArqueologo = ComentarioUtil.getIdArqueologoAsociado(c.getIdComentario());
                RegistrosARevisar registroARevisar = notificacionesArqueologoRechazo.get(idArqueologo);
                if (registroARevisar == null) {
                    registroARevisar = new RegistrosARevisar();
                }
                registroARevisar.agregarRegistro(idEntidad);
                notificacionesArqueologoRechazo.put(idArqueologo, registroARevisar);

            }
            if (estado.getDescripcion().equals(EstadoDefaults.ESTADO_FLUJO.RechazadoArqueologo.getDescripcion())) { //se notifica al primer iniciador

                System.out.println("esperando!!!");
                // Only the first user holding the role is notified. An empty list makes get(0)
                // throw IndexOutOfBoundsException, which neither this catch nor the caller's catch
                // handles.
                List<Usuario> iniciadores = UsuarioUtil.getUsuariosConRol(RolUsuarioUtil.ROL.Iniciador);
                Usuario iniciador = iniciadores.get(0);
                Integer idIniciador = iniciador.getIdUsuario();
                System.out.println("consulta lista!!!");
                RegistrosARevisar registroARevisar = notificacionesIniciador.get(idIniciador);
                if (registroARevisar == null) {
                    registroARevisar = new RegistrosARevisar();
                }
                registroARevisar.agregarRegistro(idEntidad);
                notificacionesIniciador.put(idIniciador, registroARevisar);

            }
            // As in the Iniciador case, only the first user returned with the role is used, so
            // every approved entity in a run goes to that one administrator.
            if (estado.getDescripcion().equals(EstadoDefaults.ESTADO_FLUJO.AprobadoGeografo.getDescripcion())) { //esperando administrador 

                List<Usuario> administradores = UsuarioUtil.getUsuariosConRol(RolUsuarioUtil.ROL.Administrador);
                Usuario administrador = administradores.get(0);
                Integer idAdministrador = administrador.getIdUsuario();
                RegistrosARevisar registroARevisar = notificacionesAdministrador.get(idAdministrador);
                if (registroARevisar == null) {
                    registroARevisar = new RegistrosARevisar();
                }
                registroARevisar.agregarRegistro(idEntidad);
                notificacionesAdministrador.put(idAdministrador, registroARevisar);

            }

        } catch (NullPointerException e) {
            System.out.println(">>> Error, entidad sin evaluadores " + e);
        }
    }
}
