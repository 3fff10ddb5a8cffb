/*
 * Runs the administrator edition end to end as one ordered sequence: login, assigning evaluators,
 * the archaeologist's and the geographer's decisions, numbering, publication and rejection
 * notices, the listing screens and user administration. The tests share static state (the main
 * screen, the mail and geoportal servers, and the ids of three records created in the first test),
 * so each relies on what the earlier ones left. Screens are reached with cambiarA and panel, and
 * Swing changes are made on the event thread. Outcomes are checked through record states from
 * EntidadArqueologicaUtil and by scanning the messages GreenMail received.
 */
package cl.talvorix.arqueo.pantallas.flujo;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.boton;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.buscar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.buscarTodos;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.cambiarA;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.esperar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.esperarDialogo;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.presionar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.textos;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.visibles;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.configuracion.ConfiguracionPersistencia;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.Configuracion;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.CreaConfiguracionPorDefecto;
import cl.talvorix.arqueo.configuracion.archivoConfiguracion.GuardaLeeConfiguracion;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL;
import cl.talvorix.arqueo.pantallas.administrarUsuarios.AdministracionUsuarios;
import cl.talvorix.arqueo.pantallas.aplicacion.AutentificacionPanel;
import cl.talvorix.arqueo.pantallas.aplicacion.EnvioDeCorreos;
import cl.talvorix.arqueo.pantallas.aplicacion.LectorPanel;
import cl.talvorix.arqueo.pantallas.aplicacion.PantallaPrincipal;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.ArqueologoPanel;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.GeografoPanel;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import geoportal.ServidorWfs;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The administrator edition run as its users would: login, evaluation workflow, notices,
 * publication and user administration, against MariaDB (config/config.cfg points the program at
 * 127.0.0.1), GreenMail on port 25 and the geoportal stand-in on port 80. The SMTP hosts and the
 * geoportal host named in the code must resolve to 127.0.0.1 through /etc/hosts.
 * Needs a JVM of its own: Arqueo is a process-wide singleton.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FlujoAdministradorTest {

    /**
     * The field is not final because test 5 stops the server and iniciarCorreo replaces it with a
     * new instance.
     */
    private static GreenMail correo;
    /**
     * The field is replaced when test 5 restarts the geoportal after taking it down.
     */
    private static ServidorWfs geoportal;
    /**
     * The field is volatile because it is written on the event thread and read by the test thread
     * while polling.
     */
    private static volatile PantallaPrincipal principal;
    /**
     * This and the next two ids are set in test 1: one record is approved and published, one is
     * rejected, and one is approved and numbered second.
     */
    private static Integer idAprobado;
    private static Integer idRechazado;
    private static Integer idSegundoAprobado;
    private static final java.nio.file.Path CONFIG = java.nio.file.Paths.get("config", "config.cfg");
    /**
     * The field stays null when no setting existed, and detener then deletes the file instead of
     * restoring it.
     */
    private static byte[] configAnterior;

    @BeforeAll
    static void iniciarEdicionAdministrador() throws Exception {
        // The test fails at once, with the reason, if any of the three hosts the code contacts
        // does not resolve to loopback.
        for (String host : new String[]{"mta.gtdinternet.com", "smtp.gmail.com", "sig.geoportal.example"}) {
            assertTrue(InetAddress.getByName(host).isLoopbackAddress(),
                    host + " must point at 127.0.0.1 in /etc/hosts for this test");
        }
        // The static private edition field is set by reflection, which is why set takes null as
        // its target, and it is set before anything reads it.
        Field version = Ambiente.class.getDeclaredField("tipoVersion");
        version.setAccessible(true);
        version.set(null, Ambiente.TIPO_VERSION.SITUS_ADMINISTRADOR);

        // the edition's default setting, its server's url edited to point at the local MariaDB
        Configuracion c = new CreaConfiguracionPorDefecto().crearConfiguracionAdmin();
        new File("config").mkdirs();
        new File("tmp").mkdirs();
        // other test classes share the working folder: the setting is put back afterwards
        configAnterior = java.nio.file.Files.exists(CONFIG) ? java.nio.file.Files.readAllBytes(CONFIG) : null;
        // The file is then read back and edited as text, so the default server URL is swapped in
        // whatever form guardar wrote it.
        new GuardaLeeConfiguracion().guardar(c);
        String texto = new String(java.nio.file.Files.readAllBytes(CONFIG), "UTF-8").replace(
                c.buscarAtributo(ConfiguracionPersistencia.HIBERNATE_CONNECTION_URL),
                "jdbc:mysql://127.0.0.1:3306/situsDB?useSSL=false");
        // The setting, together with the flag on the next line, has to be in place before Arqueo
        // is first built below.
        java.nio.file.Files.write(CONFIG, texto.getBytes("UTF-8"));
        ConfiguracionPersistencia.creacionInicialBD = true;

        iniciarCorreo();
        // The geoportal keeps its files under tmp/geoportal, so the tmp folder must exist before
        // this line.
        geoportal = ServidorWfs.start(80, new File("tmp/geoportal"));

        // invokeAndWait builds the singleton on the event thread and finishes before the main
        // screen is started.
        EventQueue.invokeAndWait(() -> {
            Arqueo.getInstancia();
            Arqueo.getInstancia().iniciarMantenedorUtil();
        });
        // PantallaPrincipal's constructor blocks in the modal login dialog
        EventQueue.invokeLater(() -> principal = new PantallaPrincipal());
    }

    private static void iniciarCorreo() {
        // Authentication is disabled, so the program's messages are accepted without credentials.
        correo = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        correo.start();
    }

    @AfterAll
    static void detener() throws Exception {
        if (configAnterior != null) {
            java.nio.file.Files.write(CONFIG, configAnterior);
        } else {
            java.nio.file.Files.deleteIfExists(CONFIG);
        }
        // Both servers are checked for null because setup can fail before starting them.
        if (correo != null) {
            correo.stop();
        }
        if (geoportal != null) {
            geoportal.stop();
        }
    }

    @Test
    @Order(1)
    void loginConUsuarioPorDefectoYClaveErradaRechazada() throws Exception {
        // An empty set of known windows means any visible dialog counts, which here is the login
        // opened by the main screen's constructor.
        JDialog login = esperarDialogo(new HashSet<>());
        ingresar(login, "adminini", "clave-mala");
        // A wrong password keeps the dialog open, shows the error and leaves no user set.
        assertTrue(login.isVisible());
        assertTrue(textos(login).stream().anyMatch(t -> t.contains("no es correcta")));
        assertEquals(null, Arqueo.getInstancia().getUsuario());

        ingresar(login, "adminini", "ai");
        // principal becomes non-null only once the constructor returns, which happens after a
        // successful login closes the dialog.
        esperar(() -> principal != null);
        assertFalse(login.isVisible());
        assertEquals("adminini", Arqueo.getInstancia().getUsuario().getUsernameUsuario());
        // A fresh database holds seven users.
        assertEquals(7, UsuarioUtil.getResumenTodos().size());

        idAprobado = crearRegistro("Pukara de prueba", "remitente1@correo.example", "ING-1");
        idRechazado = crearRegistro("Conchal de prueba", "remitente2@correo.example", "ING-2");
        idSegundoAprobado = crearRegistro("Alero de prueba", "remitente3@correo.example", "ING-3");
    }

    @Test
    @Order(2)
    void iniciadorAsignaEvaluadoresYSinElegirVeLaAdvertencia() throws Exception {
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        JPanel seleccion = panel(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        JTable tabla = buscar(seleccion, JTable.class);
        // All three rows are selected in one event-thread task, so Asignar Evaluadores sees the
        // three records together.
        EventQueue.invokeAndWait(() -> {
            int a = fila(tabla, idAprobado);
            int b = fila(tabla, idRechazado);
            int c = fila(tabla, idSegundoAprobado);
            tabla.setRowSelectionInterval(a, a);
            tabla.addRowSelectionInterval(b, b);
            tabla.addRowSelectionInterval(c, c);
        });
        presionar(seleccion, "Asignar Evaluadores");

        JPanel asignar = panel(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
        AtomicReference<List<String>> advertencia = new AtomicReference<>();
        // With no evaluator chosen, Asignar opens a warning; its texts are kept and the dialog is
        // accepted.
        presionar(asignar, "Asignar", d -> {
            advertencia.set(textos(d));
            pulsarEn(d, "Aceptar");
        });
        assertTrue(advertencia.get().contains("Debe seleccionar personal"), advertencia.get().toString());

        // The first table gets the archaeologist and the second gets the geographer.
        List<JTable> tablas = buscarTodos(asignar, JTable.class);
        EventQueue.invokeAndWait(() -> {
            elegir(tablas.get(0), "mrojas");
            elegir(tablas.get(1), "geografo");
        });
        // The confirmation is closed with the first button found in it.
        presionar(asignar, "Asignar", FlujoAdministradorTest::cerrar);

        assertEquals("Esperando arqueologo", estado(idAprobado));
        assertEquals("Esperando arqueologo", estado(idRechazado));
        assertTrue(hayCorreo("mrojas@arqueo.example", "Pukara de prueba"));
    }

    @Test
    @Order(3)
    void arqueologoApruebaUnoYRechazaOtroConComentario() throws Exception {
        volverAInicioComo("mrojas", "mr");
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
        ArqueologoPanel arqueologo = (ArqueologoPanel) panel(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_ARQUEOLOGO);
        JTable tabla = buscar(arqueologo, JTable.class);
        // All three assigned records are listed for this archaeologist.
        assertEquals(3, tabla.getRowCount());

        for (Integer id : new Integer[]{idAprobado, idSegundoAprobado}) {
            // clickEnTabla runs after the row is selected, as a real click would, so the panel
            // acts on that record.
            seleccionar(tabla, id, arqueologo::clickEnTabla);
            presionar(arqueologo, "Aprobar");
            assertEquals("Aprobado arqueologo", estado(id));
        }

        seleccionar(tabla, idRechazado, arqueologo::clickEnTabla);
        presionar(arqueologo, "Rechazar", d -> comentar(d, "Coordenadas fuera del sitio"));
        assertEquals("Rechazado arqueologo", estado(idRechazado));
        // Once all three are decided, none remain in the archaeologist's list.
        assertEquals(0, tabla.getRowCount());

        // the mailing job tells the Iniciador of the rejection once, not again on its next run
        int antes = correo.getReceivedMessages().length;
        // The job runs on the event thread; a second run must send nothing new, which shows the
        // rejection notice is marked as sent.
        EventQueue.invokeAndWait(() -> new EnvioDeCorreos().enviarCorreosAntiguo());
        int enviados = correo.getReceivedMessages().length;
        assertTrue(enviados > antes);
        EventQueue.invokeAndWait(() -> new EnvioDeCorreos().enviarCorreosAntiguo());
        assertEquals(enviados, correo.getReceivedMessages().length);
    }

    @Test
    @Order(4)
    void geografoApruebaYRechazaConComentarioYAvisa() throws Exception {
        volverAInicioComo("geografo", "cmn");
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
        GeografoPanel geografo = (GeografoPanel) panel(ESTADOS_PANTALLA_PRINCIPAL.EVALUAR_REGISTRO_GEOGRAFO);
        JTable tabla = buscar(geografo, JTable.class);

        for (Integer id : new Integer[]{idAprobado, idSegundoAprobado}) {
            seleccionar(tabla, id, geografo::clickEnTabla);
            presionar(geografo, "Aprobar");
            // After the geographer's approval the record reaches its final approved state.
            assertEquals("Registro Aprobado", estado(id));
        }
        // The approval is reported to the logged-in administrator's address.
        assertTrue(hayCorreo("adminini@mailinator.com", "Pukara de prueba"));

        seleccionar(tabla, idRechazado, geografo::clickEnTabla);
        presionar(geografo, "Rechazar", d -> comentar(d, "Falta la geometria del sitio"));
        assertEquals("Registro Rechazado", estado(idRechazado));
        assertTrue(hayCorreo("adminini@mailinator.com", "Falta la geometria del sitio"));
    }

    @Test
    @Order(5)
    void iniciadorAsignaCorrelativoPublicaYNotificaElRechazo() throws Exception {
        volverAInicioComo("adminini", "ai");
        // back from the users' screen, the administrator's screen lists the geographer's approval
        // and writes the accepted correlativo as the record's number
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
        presionar(panel(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS), "Volver");
        JPanel administrador = panel(ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
        JTable aprobados = buscar(administrador, JTable.class);
        // A synthetic single click is dispatched so the table's own mouse listeners run.
        seleccionar(aprobados, idAprobado, () -> aprobados.dispatchEvent(
                new MouseEvent(aprobados, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        // The first handler accepts the proposed number and the second closes the confirmation
        // that follows.
        presionar(administrador, "Asignar Correlativo", d -> pulsarEn(d, "Aceptar"), FlujoAdministradorTest::cerrar);
        assertEquals("Identificador asignado", estado(idAprobado));
        // The first number assigned is 1, and no entry number is left on the record.
        assertEquals(1, EntidadArqueologicaUtil.getMaxCorrelativoRegistro());
        assertEquals(null, EntidadArqueologicaUtil.getCorrelativoIngreso(idAprobado));
        // The path runs through the start menu so the selection screen is rebuilt for the
        // Iniciador.
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        // the geographer's rejection is listed with the rejected records (the geographers' table is
        // the first one the layout holds)
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS);
        // Only the geographer's rejection is expected in this table.
        JTable rechazadosGeografo = buscarTodos(panel(ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS), JTable.class).get(0);
        assertEquals(1, rechazadosGeografo.getRowCount());
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        JPanel seleccion = panel(ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
        JTable tabla = buscar(seleccion, JTable.class);

        // the Iniciador's screen proposes the number after the administrator's
        seleccionar(tabla, idSegundoAprobado, () -> { });
        presionar(seleccion, "Asignar Correlativo", d -> pulsarEn(d, "Aceptar"), FlujoAdministradorTest::cerrar);
        assertEquals("Identificador asignado", estado(idSegundoAprobado));
        // The second record gets the number after the administrator's, so the maximum becomes 2.
        assertEquals(2, EntidadArqueologicaUtil.getMaxCorrelativoRegistro());

        // with the geoportal down, the record is not published and the message says so
        geoportal.stop();
        // The dialog's texts are collected before it is closed, so the failure message can be
        // checked.
        List<String> aviso = new ArrayList<>();
        seleccionar(tabla, idAprobado, () -> { });
        presionar(seleccion, "Publicar", d -> { aviso.addAll(textos(d)); cerrar(d); });
        // A failed publication leaves the state unchanged.
        assertEquals("Identificador asignado", estado(idAprobado));
        assertTrue(aviso.toString().contains("No se pudo"), aviso.toString());
        // The server is restarted on the same port and folder, and the field is replaced so that
        // later calls use the running instance.
        geoportal = ServidorWfs.start(80, new File("tmp/geoportal"));

        seleccionar(tabla, idAprobado, () -> { });
        presionar(seleccion, "Publicar", FlujoAdministradorTest::cerrar);
        assertEquals("Publicado", estado(idAprobado));
        // The published record must be the only feature, and it must name the test layer.
        List<String> features = geoportal.getFeatures();
        assertEquals(1, features.size());
        assertTrue(features.get(0).contains("sitios_arqueologicos_prueba_pun"), features.get(0));
        assertTrue(hayCorreo("remitente1@correo.example", "publicado"));

        // with the mail server down, the rejection is not marked notified
        correo.stop();
        // The state before the failed attempt is kept so the test can assert it did not change.
        String rechazado = estado(idRechazado);
        seleccionar(tabla, idRechazado, () -> { });
        presionar(seleccion, "Notificar Rechazo", FlujoAdministradorTest::cerrar);
        assertEquals(rechazado, estado(idRechazado));
        // A new mail server is started before the retry, so the notice can be delivered.
        iniciarCorreo();

        seleccionar(tabla, idRechazado, () -> { });
        presionar(seleccion, "Notificar Rechazo", FlujoAdministradorTest::cerrar);
        assertEquals("Notificado", estado(idRechazado));
        assertTrue(hayCorreo("remitente2@correo.example", "Falta la geometria del sitio"));
    }

    @Test
    @Order(6)
    void supervisorVeTodosYLectorVePublicados() throws Exception {
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS);
        JTable todos = buscar(panel(ESTADOS_PANTALLA_PRINCIPAL.LISTA_TODOS_REGISTROS), JTable.class);
        // fila fails when the record is not listed
        fila(todos, idAprobado);
        fila(todos, idRechazado);
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS);
        LectorPanel lector = (LectorPanel) panel(ESTADOS_PANTALLA_PRINCIPAL.VER_PUBLICADOS);
        JTable tabla = buscar(lector, JTable.class);
        // Only the published record is visible to a reader, so it is row 0.
        assertEquals(1, tabla.getRowCount());
        assertEquals(0, fila(tabla, idAprobado));
        // Ir a Inicio returns to the start menu for the next test.
        presionar(lector, "Ir a Inicio");
    }

    @Test
    @Order(7)
    void administradorAgregaModificaYEliminaUsuarios() throws Exception {
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
        AdministracionUsuarios admin = (AdministracionUsuarios) panel(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
        JTable usuarios = buscar(admin, JTable.class);
        // The row count is taken before the changes, since the fresh database's users are also
        // listed.
        int antes = usuarios.getRowCount();

        presionar(admin, "Agregar");
        JPanel agregar = panel(ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO);
        // Saving the empty form is refused with a message that starts with Debe ingresar.
        presionar(agregar, "Guardar");
        assertTrue(textos(agregar).stream().anyMatch(t -> t.startsWith("Debe ingresar")));
        // Role index 4 is expected to give the Arqueologo role, and index 5 below the Geografo
        // role.
        llenarUsuario(agregar, "nuevo", "clave1", "Nuevo Arqueologo", "nuevo@arqueo.example", 4);
        presionar(agregar, "Guardar");
        assertEquals(antes + 1, usuarios.getRowCount());
        Usuario nuevo = usuario("nuevo");
        assertEquals("Arqueologo", nuevo.getRolUsuario());

        EventQueue.invokeAndWait(() -> elegir(usuarios, "nuevo"));
        presionar(admin, "Modificar");
        JPanel modificar = panel(ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO);
        // The fourth text field holds the e-mail address, matching the field order llenarUsuario
        // fills.
        assertEquals("nuevo@arqueo.example", buscarTodos(modificar, JTextField.class).get(3).getText());
        llenarUsuario(modificar, "nuevo", "clave2", "Nuevo Geografo", "nuevo@geo.example", 5);
        presionar(modificar, "Guardar");
        // A modification changes the existing row and adds none.
        assertEquals(antes + 1, usuarios.getRowCount());
        Usuario modificado = UsuarioUtil.getUsuariosPorId(nuevo.getIdUsuario());
        assertEquals("Geografo", modificado.getRolUsuario());
        assertEquals("nuevo@geo.example", modificado.getCorreoUsuario());

        // Logging in with the new password and reading the full name confirms that both changes
        // were saved.
        volverAInicioComo("nuevo", "clave2");
        assertEquals("Nuevo Geografo", Arqueo.getInstancia().getUsuario().getNombrecompletoUsuario());

        volverAInicioComo("adminini", "ai");
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
        EventQueue.invokeAndWait(() -> elegir(usuarios, "nuevo"));
        presionar(admin, "Eliminar");
        assertEquals(antes, usuarios.getRowCount());
        // The deletion is soft: the row leaves the table, but the user stays in the database with
        // borrado set.
        assertTrue(usuario("nuevo").getBorrado());

        // a deleted user is refused at login
        cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        Arqueo.getInstancia().setUsuario(null);
        // The visible windows are captured before the login is requested, so esperarDialogo waits
        // for a new dialog only.
        Set<Window> visibles = visibles();
        EventQueue.invokeLater(() -> principal.mostrarLogin());
        JDialog login = esperarDialogo(visibles);
        ingresar(login, "nuevo", "clave2");
        assertTrue(textos(login).stream().anyMatch(t -> t.contains("no es correcta")));
        // The administrator logs back in so the program ends with a valid session.
        ingresar(login, "adminini", "ai");
        esperar(() -> !login.isVisible());
    }

    // ---- the record an import would have left: no state, no evaluators ----

    private static Integer crearRegistro(String nombre, String email, String codigo) throws Exception {
        // The record is built and saved on the event thread with the program's shared
        // EntityManager, and its id is passed out through an AtomicReference.
        AtomicReference<Integer> id = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            // The first Categoria returned is used, and an empty table would make get(0) throw.
            Categoria categoria = (Categoria) em.createQuery("select c from Categoria c").getResultList().get(0);
            EntidadArqueologicaUtil util = new EntidadArqueologicaUtil();
            EntidadArqueologica ea = util.crearEntidadArquelogica(categoria);
            ea.setPlantilla(false);
            ea.setEmail(email);
            ea.setCodigoIngreso(codigo);
            ea.setFechaIngreso(new Date());
            ea.setFechaImportacion(new Date());
            Nombre n = new Nombre();
            n.setNombre(nombre);
            n.setEntidadArqueologicaId(ea);
            ea.getNombreCollection().add(n);
            // getSingleResult throws unless exactly one geometry named Punto exists.
            GeometriaRepresentacion punto = (GeometriaRepresentacion) em
                    .createQuery("select g from GeometriaRepresentacion g where g.valor=:v")
                    .setParameter("v", "Punto").getSingleResult();
            ea.getRepresentacion().setGeometriaRepresentacionId(punto);
            // ea is reassigned because the coordinate must attach to the representation of the
            // saved entity that is returned.
            ea = util.actualizaEntidadArqueologica(ea);
            em.getTransaction().begin();
            Coordenadas c = new Coordenadas();
            c.setEjeX(345000.0);
            c.setEjeY(6300000.0);
            c.setRepresentacionId(ea.getRepresentacion());
            em.persist(c);
            // Adding the coordinate to the in-memory collection as well keeps the entity
            // consistent without a refresh.
            ea.getRepresentacion().getCoordenadasCollection().add(c);
            em.getTransaction().commit();
            id.set(ea.getIdEntidadArqueologica());
        });
        return id.get();
    }

    // ---- driving the screens ----

    private static void volverAInicioComo(String username, String clave) throws Exception {
        // cambiarA is called only when the screen is not already the start menu.
        if (Arqueo.getInstancia().getTransicionesPrincipal().getEstadoActual() != ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO) {
            cambiarA(ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        }
        // Clearing the user before mostrarLogin makes the dialog a real new login.
        Arqueo.getInstancia().setUsuario(null);
        Set<Window> antes = visibles();
        EventQueue.invokeLater(() -> principal.mostrarLogin());
        JDialog login = esperarDialogo(antes);
        ingresar(login, username, clave);
        // The dialog hides only after an accepted login, and the username check then confirms who
        // is logged in.
        esperar(() -> !login.isVisible());
        assertEquals(username, Arqueo.getInstancia().getUsuario().getUsernameUsuario());
    }

    private static void ingresar(JDialog login, String username, String clave) throws Exception {
        AutentificacionPanel p = buscar(login, AutentificacionPanel.class);
        // Typing and the click happen in one event-thread task, so Aceptar sees both values.
        EventQueue.invokeAndWait(() -> {
            p.getTextField1().setText(username);
            p.getPasswordField().setText(clave);
            boton(p, "Aceptar").doClick();
        });
    }

    private static void llenarUsuario(JPanel p, String username, String clave, String nombre, String correoUsuario,
            int rol) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // The fields are expected in the order username, password, full name, e-mail; the
            // password field is a JTextField subclass, so it is among them and is cast.
            List<JTextField> campos = buscarTodos(p, JTextField.class);
            campos.get(0).setText(username);
            ((JPasswordField) campos.get(1)).setText(clave);
            campos.get(2).setText(nombre);
            campos.get(3).setText(correoUsuario);
            javax.swing.JList<?> roles = buscar(p, javax.swing.JList.class);
            roles.setSelectedIndex(rol);
        });
    }

    private static JPanel panel(ESTADOS_PANTALLA_PRINCIPAL e) {
        return principal.getPanelParaEstado(e);
    }

    private static void pulsarEn(JDialog d, String texto) {
        boton(d, texto).doClick();
    }

    private static void cerrar(JDialog d) {
        // The dialog is closed by clicking the first button buscar finds in it.
        buscar(d, AbstractButton.class).doClick();
    }

    private static void comentar(JDialog d, String comentario) {
        buscar(d, JTextArea.class).setText(comentario);
        pulsarEn(d, "Aceptar");
    }

    private static int fila(JTable tabla, Integer id) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Column 0 holds a List whose last element is the record id as text, so id 12 matches
            // "12".
            List<?> f = (List<?>) tabla.getModel().getValueAt(i, 0);
            if (("" + id).equals(f.get(f.size() - 1))) {
                return i;
            }
        }
        // Throwing here makes a bare call act as an assertion that the record is listed.
        throw new AssertionError("record " + id + " not listed");
    }

    /** Selects the record's row, then runs what a click on the table runs in that panel. */
    private static void seleccionar(JTable tabla, Integer id, Runnable clic) throws Exception {
        // Selecting the row and running the click task happen in one event-thread task, so the
        // panel reads the new selection.
        EventQueue.invokeAndWait(() -> {
            int f = fila(tabla, id);
            tabla.setRowSelectionInterval(f, f);
            clic.run();
        });
    }

    private static void elegir(JTable tabla, String username) {
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Column 0 of the users' tables holds the Usuario itself.
            if (username.equals(((Usuario) tabla.getModel().getValueAt(i, 0)).getUsernameUsuario())) {
                tabla.setRowSelectionInterval(i, i);
                return;
            }
        }
        throw new AssertionError("user " + username + " not listed");
    }

    private static String estado(Integer id) {
        return EntidadArqueologicaUtil.getEstadoEntidad(id).getDescripcion();
    }

    private static Usuario usuario(String username) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        Usuario u = (Usuario) em.createQuery("select u from Usuario u where u.usernameUsuario = :username")
                .setParameter("username", username).getSingleResult();
        // The refresh rereads the row, since the shared EntityManager may hold a cached copy that
        // the screens changed.
        em.refresh(u);
        return u;
    }

    private static boolean hayCorreo(String para, String texto) throws Exception {
        for (MimeMessage m : correo.getReceivedMessages()) {
            // A message counts only when a TO recipient's text equals the address exactly and its
            // content, turned into a string, contains the text.
            boolean destinatario = Arrays.stream(m.getRecipients(Message.RecipientType.TO))
                    .anyMatch(a -> a.toString().equals(para));
            if (destinatario && String.valueOf(m.getContent()).contains(texto)) {
                return true;
            }
        }
        return false;
    }
}
