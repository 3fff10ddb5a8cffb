/*
 * Drives the record form's button panel through the running program. Guardar is checked by reading
 * the record back through a second EntityManager, so the answer comes from the database and not
 * from the form's entity. A failed save must show ErrorConexion and still leave the form able to
 * save. Ayuda must show the current question's help. Actualizar is served a version file and a zip
 * by a local HTTP server. Every test opens a new record first, and each dialog is caught by an
 * alAparecer handler that is registered before the button is pressed and disposes the dialog.
 */
package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba;
import cl.talvorix.arqueo.dialogos.DialogoActualizar;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.errorConexion.ErrorConexion;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.paneles.panelInformacion.PanelInformacion;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class PanelBotonesTest {

    @Test
    void guardarGuardaElRegistro() throws Exception {
        // The returned entity is kept only for its id, which is used to find the saved row later.
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        ProgramaEnPrueba.clic("Rol de propiedad");
        JTextComponent rol = FichaSeccionesTest.campo("Rol de propiedad", "cuadroTextoPreguntaPequena1");
        // The text is set on the event thread because the field is a Swing component.
        ProgramaEnPrueba.enEdt(() -> rol.setText("777-1"));

        // The handler is registered before the press because the confirmation appears during it;
        // disposing the dialog lets the press return.
        AtomicReference<DialogoCerrar> aviso = ProgramaEnPrueba.alAparecer(DialogoCerrar.class, JDialog::dispose);
        ProgramaEnPrueba.presionar(ProgramaEnPrueba.ficha().getPanelBotones1(), "Guardar");

        assertNotNull(aviso.get(), "confirma el guardado");
        assertEquals("777-1", leidoDeOtraConexion(ea).getLocalizacion().getRolPropiedad());
    }

    /**
     * A save that fails in the database shows ErrorConexion; once the value is fixed, the record
     * can be saved.
     */
    @Test
    void unGuardadoFallidoMuestraErrorConexionYElSiguienteGuarda() throws Exception {
        EntidadArqueologica ea = ProgramaEnPrueba.abrirRegistroNuevo();
        // A char array starts as 400 '\0' characters, so the replace turns it into a string of 400
        // 'x' characters, which the save is expected to fail on.
        ea.getLocalizacion().setRolPropiedad(new String(new char[400]).replace('\0', 'x'));

        AtomicReference<ErrorConexion> error = ProgramaEnPrueba.alAparecer(ErrorConexion.class, JDialog::dispose);
        ProgramaEnPrueba.presionar(ProgramaEnPrueba.ficha().getPanelBotones1(), "Guardar");
        assertNotNull(error.get());

        // The value is corrected on the entity Arqueo currently holds rather than on ea, and ea's
        // id still names the same record for the read-back.
        Arqueo.getInstancia().getEntidadArqueologica().getLocalizacion().setRolPropiedad("12-3");
        AtomicReference<DialogoCerrar> aviso = ProgramaEnPrueba.alAparecer(DialogoCerrar.class, JDialog::dispose);
        ProgramaEnPrueba.presionar(ProgramaEnPrueba.ficha().getPanelBotones1(), "Guardar");
        assertNotNull(aviso.get());
        assertEquals("12-3", leidoDeOtraConexion(ea).getLocalizacion().getRolPropiedad());
    }

    @Test
    void ayudaMuestraElTextoDeAyudaDeLaPreguntaActual() throws Exception {
        ProgramaEnPrueba.abrirRegistroNuevo();
        ProgramaEnPrueba.clic("Geoforma del emplazamiento");

        AtomicReference<String> textos = new AtomicReference<String>();
        ProgramaEnPrueba.alAparecer(JDialog.class, d -> {
            // textoUnido joins every text in the dialog, so the help can be searched as one
            // string.
            textos.set(ProgramaEnPrueba.textoUnido(d.getContentPane()));
            d.dispose();
        });
        ProgramaEnPrueba.presionar(ProgramaEnPrueba.ficha().getPanelBotones1(), "Ayuda");

        assertTrue(textos.get().contains("Geoforma del emplazamiento"), textos.get());
        // The expected text spans a line break, so the help's line structure is checked as well as
        // its words.
        assertTrue(textos.get().contains("microforma, mesoforma o macroforma.\nUse Quitar"), textos.get());
    }

    @Test
    void actualizarInstalaLaVersionMasNuevaDelServidor() throws Exception {
        ProgramaEnPrueba.abrirRegistroNuevo();
        // The jar is deleted first, so its presence afterwards proves that this update wrote it.
        File core = new File("ArqueoCore.jar");
        core.delete();
        // Version 99.0.0 is offered and an install is expected, so the zip's single entry must
        // land in the working folder.
        String mensaje = actualizarContra("<version><major>99</major><minor>0</minor><build>0</build></version>");
        assertTrue(mensaje.startsWith("La actualización se instaló"), mensaje);
        assertEquals("nuevo nucleo", new String(Files.readAllBytes(core.toPath()), StandardCharsets.UTF_8));

        core.delete();
        // With 1.0.0 offered, nothing is expected to be downloaded, so the deleted jar must stay
        // absent.
        mensaje = actualizarContra("<version><major>1</major><minor>0</minor><build>0</build></version>");
        assertEquals("En este momento no existen actualizaciones para el programa.", mensaje);
        assertFalse(core.exists());
    }

    /**
     * Serves the given version and a zip with ArqueoCore.jar on 127.0.0.1, points the settings at
     * it and clicks Actualizar in the form, then in the dialog; returns the dialog's message.
     */
    private static String actualizarContra(String version) throws Exception {
        // The zip is built in memory with one entry named ArqueoCore.jar that holds a short UTF-8
        // text, and the test compares that text after the install.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(zip)) {
            zos.putNextEntry(new ZipEntry("ArqueoCore.jar"));
            zos.write("nuevo nucleo".getBytes(StandardCharsets.UTF_8));
            zos.closeEntry();
        }
        // Port 0 lets the system pick a free port, and the real port is read back to build the
        // URLs.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servir(servidor, "/version.xml", version.getBytes(StandardCharsets.UTF_8));
        servir(servidor, "/actualizacion.zip", zip.toByteArray());
        servidor.start();
        try {
            String base = "http://127.0.0.1:" + servidor.getAddress().getPort();
            Arqueo.getInstancia().getConfiguracion().setUrlVersion(base + "/version.xml");
            Arqueo.getInstancia().getConfiguracion().setUrlActualizacion(base + "/actualizacion.zip");

            AtomicReference<String> mensaje = new AtomicReference<String>();
            ProgramaEnPrueba.alAparecer(DialogoActualizar.class, d -> {
                try {
                    ProgramaEnPrueba.boton(d.getContentPane(), "Actualizar").doClick();
                    // The message is taken as the second line of the joined text; a dialog with
                    // fewer than two lines would make the split index fail.
                    mensaje.set(ProgramaEnPrueba.textoUnido(d.getContentPane()).split("\n")[1]);
                } finally {
                    // The dispose is in finally so the modal dialog closes even when the click or
                    // the split throws.
                    d.dispose();
                }
            });
            ProgramaEnPrueba.presionar(ProgramaEnPrueba.ficha().getPanelBotones1(), "Actualizar");
            return mensaje.get();
        } finally {
            servidor.stop(0);
        }
    }

    /**
     * Each request to the path gets status 200 with the exact length and the whole byte array, and
     * closing the body ends the exchange.
     */
    private static void servir(HttpServer servidor, String ruta, byte[] datos) {
        servidor.createContext(ruta, intercambio -> {
            intercambio.sendResponseHeaders(200, datos.length);
            try (OutputStream os = intercambio.getResponseBody()) {
                os.write(datos);
            }
        });
    }

    private static EntidadArqueologica leidoDeOtraConexion(EntidadArqueologica ea) {
        // The second EntityManager comes from the program's own factory, so it reads the same
        // database without the first one's cached entities, and it is closed after the lookup.
        EntityManager otra = Arqueo.getInstancia().getEntityManager().getEntityManagerFactory().createEntityManager();
        try {
            return otra.find(EntidadArqueologica.class, ea.getIdEntidadArqueologica());
        } finally {
            otra.close();
        }
    }

}
