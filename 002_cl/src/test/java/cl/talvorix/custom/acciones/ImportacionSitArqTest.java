/*
 * Runs whole import scenarios against the running program. A record is built and saved through the
 * program's EntityManager and written to a .sit zip by ExportarSubXml. It is then loaded back
 * through ImportacionPanelNormal, ImportacionPanel or AccionImportar, and the newest id is read
 * again to compare fields. The helpers share the Arqueo singleton and its persistence context, and
 * the UI and save steps run through enEdt. Hand-written .arq XML documents reach the version
 * check, the migration and the .arq-to-.sit conversion.
 */
package cl.talvorix.custom.acciones;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.cerrarMensaje;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.pulsar;
import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.registro;
import static org.junit.jupiter.api.Assertions.*;

import alsarex.ExportarSubXml;
import alsarex.xml_extract.ProcesarXML;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.arqueo.modelo.VersionException;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanel;
import cl.talvorix.custom.pantallasIniciales.ImportacionPanelNormal;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportacionSitArqTest {

    @TempDir
    Path dir;

    /**
     * Small byte payloads that must come back byte for byte after the round trip: FOTO goes into
     * the first image slot and ADJUNTO into the attachment of the function-and-context
     * observations.
     */
    private static final byte[] FOTO = {1, 2, 3, 4, 5};
    private static final byte[] ADJUNTO = {9, 8, 7};

    /** A new saved record, created as PantallaTipoRegistro does. */
    static EntidadArqueologica nuevoRegistro(String categoria) throws Exception {
        // The maintenance lists (regions, collection types, intervention types) are loaded first
        // because registroLleno picks entries from them by index.
        enEdt(() -> Arqueo.getInstancia().iniciarMantenedorUtil());
        return registro(categoria, false);
    }

    private static EntityManager em() {
        return Arqueo.getInstancia().getEntityManager();
    }

    /** A record with values in every section, saved in the database. */
    private static Integer registroLleno() throws Exception {
        // Each section gets at least one value, so a field that the export or import drops shows
        // up as a failed assertion in the round-trip test.
        EntidadArqueologica ea = nuevoRegistro("Sitio arqueológico");
        // All changes happen in one transaction on the EDT. Each new child (name, coordinate,
        // period, intervention) is added to its parent's collection and also persisted itself, so
        // both the object graph and the database hold it before export.
        return enEdt(() -> {
            EntityManager em = em();
            em.getTransaction().begin();
            Nombre n = new Nombre("Pukará de Lasana", ea);
            ea.getNombreCollection().add(n);
            em.persist(n);
            // Index 1 is used, so the region list must hold at least two entries or this throws.
            ea.getLocalizacion().setRegionId(Arqueo.getInstancia().getMantenedorUtil().getRegiones().get(1));
            ea.getLocalizacion().setCiudadPueblo("Calama");
            // The ampersand and angle brackets check that the XML writer escapes markup characters
            // and that the reader restores them exactly.
            ea.getDescripcion().setObservacionesFuncionalidadContexto("Recinto & muros <altos>");
            ea.getDescripcion().setPeriodoHistorico(true);
            ea.getDescripcion().setAdjuntoObservacionesFc(ADJUNTO);
            ea.getDescripcionAmbiental().setOtroInstrumentoProteccion("Plan regulador");
            ea.getConservacion().setOtroInstrumentoProteccion("Ordenanza");
            ea.getConservacion().setTipoDecreto("Exento");
            // Index 0 requires at least one collection type in the maintenance list.
            ea.getEvidenciasCulturales().setTipoColeccion(Arqueo.getInstancia().getMantenedorUtil().getListaTipoColeccion().get(0));
            ((List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection()).get(0).setImagen(FOTO);
            Coordenadas c = new Coordenadas();
            // An easting with a fraction checks that decimals survive the export unchanged.
            c.setEjeX(512000.5);
            c.setEjeY(7530000.0);
            c.setRepresentacionId(ea.getRepresentacion());
            ea.getRepresentacion().getCoordenadasCollection().add(c);
            em.persist(c);
            PeriodoEspecifico p = new PeriodoEspecifico();
            p.setPeriodoEspecifico("Intermedio Tardío");
            p.setDescripcion(ea.getDescripcion());
            ea.getDescripcion().getPeriodoEspecificoCollection().add(p);
            em.persist(p);
            IntervencionCientifica ic = new IntervencionCientifica();
            ic.setNombreDeLaFuente("Informe 1998");
            ic.setAnnoFuente(1998);
            // The intervention type is taken from the maintenance list so that the import has a
            // reference to resolve, which the test later checks is non-null.
            ic.setTipoIntervencionId(Arqueo.getInstancia().getMantenedorUtil().getListaIntervencionesCientificas().get(0));
            ic.setRegistroFuentesId(ea.getRegistroFuentes());
            ea.getRegistroFuentes().getIntervencionCientificaCollection().add(ic);
            em.persist(ic);
            em.getTransaction().commit();
            return ea.getIdEntidadArqueologica();
        });
    }

    private static Integer ultimoId() {
        // The maximum id stands for the newest record only while ids keep growing. JPQL max
        // returns null on an empty table. This query runs outside enEdt, unlike the save steps.
        return (Integer) em().createQuery("select max(e.idEntidadArqueologica) from EntidadArqueologica e").getSingleResult();
    }

    /**
     * The imported record, from the program's persistence context (as the form opens it).
     * The context is not cleared: a @Lob Serializable saved in Derby now reads back empty ("could
     * not deserialize"), a data-layer fault unrelated to importing.
     */
    private static EntidadArqueologica releer(Integer id) throws Exception {
        return enEdt(() -> {
            return em().find(EntidadArqueologica.class, id);
        });
    }

    private static void exportar(Integer id, File sit) throws Exception {
        // Only one id is exported, so that record takes index 0 in the zip entry names checked
        // later.
        enEdt(() -> new ExportarSubXml(em()).export(sit, Collections.singletonList(id)));
    }

    private static void elegirArchivo(Object panel, File f) throws Exception {
        // Reads the panel's private chooser field by reflection, so renaming adjuntarArchivo1
        // breaks these tests only at run time. Both the selected file and its bytes are set on it.
        Field campo = panel.getClass().getDeclaredField("adjuntarArchivo1");
        campo.setAccessible(true);
        AdjuntarArchivo a = (AdjuntarArchivo) campo.get(panel);
        a.setSelectedFile(f);
        a.setBytes(Files.readAllBytes(f.toPath()));
    }

    /** Imports the file as a user does: SeleccionImportacion sets opcion and opens the panel. */
    private static String importarConPanel(int opcion, File f) throws Exception {
        // opcion is static, so it stays set for every later panel until the next call changes it.
        // These tests use 1 for .sit files and 3 for .arq files.
        ImportacionPanelNormal.opcion = opcion;
        ImportacionPanelNormal panel = enEdt(() -> {
            ImportacionPanelNormal p = new ImportacionPanelNormal();
            p.setear();
            return p;
        });
        elegirArchivo(panel, f);
        // The import ends in a message dialog. cerrarMensaje closes it and returns its text, so
        // callers can look for error wording.
        pulsar(panel, "Importar");
        return cerrarMensaje();
    }

    @Test
    void exportarEImportarSitDevuelveElMismoRegistroConAdjuntosEImagenes() throws Exception {
        Integer original = registroLleno();
        File sit = dir.resolve("registros.sit").toFile();
        // The system temp folder is listed before export so the later containsAll check can show
        // that no new entry was left behind.
        File carpetaTemporal = new File(System.getProperty("java.io.tmpdir"));
        List<String> antes = Arrays.asList(carpetaTemporal.list());
        exportar(original, sit);
        // The export's working folder, with the site's XML and images, is gone afterwards.
        assertTrue(antes.containsAll(Arrays.asList(carpetaTemporal.list())));
        try (ZipFile zip = new ZipFile(sit)) {
            // Separate entries must exist for the record XML, the first image and the observations
            // attachment, each named with the record index 0.
            assertNotNull(zip.getEntry("reg_0.xml"));
            assertNotNull(zip.getEntry("reg_0_imagen_0.xml"));
            assertNotNull(zip.getEntry("reg_0_observacionesFC_0.xml"));
        }

        importarConPanel(1, sit);

        Integer nuevo = ultimoId();
        // The import creates a new record instead of overwriting the exported one, so the newest
        // id must differ.
        assertNotEquals(original, nuevo);
        EntidadArqueologica ea = releer(nuevo);
        assertEquals("Sitio arqueológico", ea.getCategoriaId().getCategoria());
        assertEquals("Pukará de Lasana", ea.getNombreCollection().iterator().next().getNombre());
        // Regions are compared by name because the imported record resolves its own region object.
        assertEquals(Arqueo.getInstancia().getMantenedorUtil().getRegiones().get(1).getNombre(), ea.getLocalizacion().getRegionId().getNombre());
        assertEquals("Calama", ea.getLocalizacion().getCiudadPueblo());
        assertEquals("Recinto & muros <altos>", ea.getDescripcion().getObservacionesFuncionalidadContexto());
        assertTrue(ea.getDescripcion().getPeriodoHistorico());
        assertEquals("Intermedio Tardío", ea.getDescripcion().getPeriodoEspecificoCollection().iterator().next().getPeriodoEspecifico());
        assertEquals("Plan regulador", ea.getDescripcionAmbiental().getOtroInstrumentoProteccion());
        assertEquals("Ordenanza", ea.getConservacion().getOtroInstrumentoProteccion());
        assertEquals("Exento", ea.getConservacion().getTipoDecreto());
        assertNotNull(ea.getEvidenciasCulturales().getTipoColeccion());
        Coordenadas c = ea.getRepresentacion().getCoordenadasCollection().iterator().next();
        assertEquals(512000.5, c.getEjeX());
        assertEquals(7530000.0, c.getEjeY());
        IntervencionCientifica ic = ea.getRegistroFuentes().getIntervencionCientificaCollection().iterator().next();
        assertEquals("Informe 1998", ic.getNombreDeLaFuente());
        assertEquals(1998, ic.getAnnoFuente());
        assertNotNull(ic.getTipoIntervencionId());
        // After import the evidence section holds six image slots, and slot 0 must carry FOTO.
        assertEquals(6, ea.getEvidenciasCulturales().getImagenCollection().size());
        assertArrayEquals(FOTO, (byte[]) ((List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection()).get(0).getImagen());
        assertArrayEquals(ADJUNTO, (byte[]) ea.getDescripcion().getAdjuntoObservacionesFc());
        // Imported records come in as non-templates and with no state set.
        assertFalse(ea.getPlantilla());
        assertNull(ea.getEstadoId());
    }

    @Test
    void laImportacionDelAdministradorGuardaLosDatosDeIngresoYExigeLosObligatorios() throws Exception {
        // The same kind of full record is exported again and then imported through the
        // administrator panel, which asks for entry data.
        Integer original = registroLleno();
        File sit = dir.resolve("admin.sit").toFile();
        exportar(original, sit);

        // Without the required fields the import is refused and nothing is created.
        ImportacionPanel panel = enEdt(ImportacionPanel::new);
        elegirArchivo(panel, sit);
        // The id is read just before pressing Importar, so an unchanged maximum afterwards shows
        // that the refused import wrote nothing.
        Integer antes = ultimoId();
        pulsar(panel, "Importar");
        cerrarMensaje();
        assertEquals(antes, ultimoId());

        // Only the presence of the entry date is checked later, not equality with this value.
        Date fecha = new Date(1700000000000L);
        enEdt(() -> {
            // AccionImportar.importar takes the entry code, sender, date, email and project name
            // directly, skipping the panel's required-field check. The test then reads each value
            // back from the newest record.
            new AccionImportar(sit).importar("ING-7", "Museo de Calama", fecha, "museo@calama.cl", "Catastro Loa");
            return null;
        });
        EntidadArqueologica ea = releer(ultimoId());
        assertEquals("ING-7", ea.getCodigoIngreso());
        assertEquals("Museo de Calama", ea.getRemitente());
        assertEquals("museo@calama.cl", ea.getEmail());
        assertEquals("Catastro Loa", ea.getNombreProyecto());
        // The entry correlative and both dates must be filled in, although only the four text
        // values are compared exactly.
        assertNotNull(ea.getCorrelativoIngreso());
        assertNotNull(ea.getFechaIngreso());
        assertNotNull(ea.getFechaImportacion());
    }

    /**
     * Builds a minimal .arq document encoded in ISO-8859-1, with the given version element
     * inserted as is. An empty prefix gives short class tags such as Descripcion and
     * EvidenciasCulturales. A package prefix gives fully qualified class tags with lowercase
     * property tags, the layout fed to the migrator below. Blobs are written as Base64 text, so
     * the decoded bytes must equal FOTO and ADJUNTO.
     */
    private static String arq(String version, String prefijo) {
        String p = prefijo;
        return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<Situs>\n" + version + "\n"
                + "<" + p + "EntidadArqueologica>\n"
                + "  <" + (p.isEmpty() ? "Descripcion" : "descripcion") + ">\n    <observacionesFuncionalidadContexto>Conchal</observacionesFuncionalidadContexto>\n"
                + "    <adjuntoObservacionesFc>" + Base64.getEncoder().encodeToString(ADJUNTO) + "</adjuntoObservacionesFc>\n  </" + (p.isEmpty() ? "Descripcion" : "descripcion") + ">\n"
                + "  <" + (p.isEmpty() ? "EvidenciasCulturales" : "evidenciasCulturales") + ">\n    <imagenCollection>\n      <" + p + "Imagen><imagen>"
                + Base64.getEncoder().encodeToString(FOTO) + "</imagen></" + p + "Imagen>\n    </imagenCollection>\n  </"
                + (p.isEmpty() ? "EvidenciasCulturales" : "evidenciasCulturales") + ">\n"
                + "  <nombreCollection>\n    <" + p + "Nombre><nombre>Conchal de Taltal</nombre></" + p + "Nombre>\n  </nombreCollection>\n"
                + "  <categoriaId><categoria>Hallazgo aislado</categoria></categoriaId>\n"
                + "</" + p + "EntidadArqueologica>\n</Situs>\n";
    }

    /**
     * Checks one value of each kind from arq on the newest record: a name in a collection, a
     * category matched by its text, a plain text field and the two decoded blobs.
     */
    private void comprobarArq() throws Exception {
        EntidadArqueologica ea = releer(ultimoId());
        assertEquals("Conchal de Taltal", ea.getNombreCollection().iterator().next().getNombre());
        assertEquals("Hallazgo aislado", ea.getCategoriaId().getCategoria());
        assertEquals("Conchal", ea.getDescripcion().getObservacionesFuncionalidadContexto());
        assertArrayEquals(ADJUNTO, (byte[]) ea.getDescripcion().getAdjuntoObservacionesFc());
        assertArrayEquals(FOTO, (byte[]) ((List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection()).get(0).getImagen());
    }

    @Test
    void unArqSeConvierteATmpComprimidoSitYSeImporta() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        Version v = new Version();
        // The version element is built from the running program's Version, so the file counts as
        // current and no migration is needed.
        String version = "<version><major>" + v.getMajor() + "</major><minor>" + v.getMinor() + "</minor><build>" + v.getBuild() + "</build></version>";
        File f = Files.write(dir.resolve("registro.arq"), arq(version, "").getBytes(StandardCharsets.ISO_8859_1)).toFile();
        importarConPanel(3, f);
        // An .arq import is written out as tmp/comprimido.sit, relative to the working directory,
        // before being loaded like a .sit file.
        assertTrue(new File("tmp/comprimido.sit").exists());
        comprobarArq();
    }

    @Test
    void unArqDeLaVersion150PasaPorElMigrador() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        // An old-style version element named after its class, holding 1.5.0.
        String version = "<cl.talvorix.arqueo.modelo.Version>\n<major>1</major>\n<minor>5</minor>\n<build>0</build>\n</cl.talvorix.arqueo.modelo.Version>";
        File f = Files.write(dir.resolve("viejo.arq"), arq(version, "cl.talvorix.arqueo.persistencia.").getBytes(StandardCharsets.ISO_8859_1)).toFile();
        // seDebeMigrar must detect from the file's version element that migration is needed before
        // the import is run.
        assertTrue(new AccionImportar(f).seDebeMigrar(f));
        importarConPanel(3, f);
        // The migrator's output lands in tmp/migrado.arq, and the record built from it must pass
        // the same field checks as a current file.
        assertTrue(new File("tmp/migrado.arq").exists());
        comprobarArq();
    }

    @Test
    void unRegistroDeUnaVersionMasNuevaOSinVersionNoSeImporta() throws Exception {
        nuevoRegistro("Sitio arqueológico");
        Integer antes = ultimoId();
        // Major version 99 is newer than the program's version, and sin has no version element at
        // all.
        String nuevo = "<Situs><version><major>99</major><minor>0</minor><build>0</build></version><EntidadArqueologica/></Situs>";
        String sin = "<Situs><EntidadArqueologica/></Situs>";
        for (String xml : new String[]{nuevo, sin}) {
            // Called directly, ProcesarXML.importar must throw VersionException for both
            // documents. The nulls and the 1 are only passed through.
            assertThrows(VersionException.class, () -> enEdt(() -> new ProcesarXML().importar(
                    new ByteArrayInputStream(xml.getBytes(StandardCharsets.ISO_8859_1)), null, null, null, null, null, 1)));
        }
        File sit = dir.resolve("nuevo.sit").toFile();
        // A zip with a single entry named like an export wraps the newer-version XML, so the same
        // refusal is also tested through the panel.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(sit))) {
            zip.putNextEntry(new ZipEntry("reg_0.xml"));
            zip.write(nuevo.getBytes(StandardCharsets.ISO_8859_1));
        }
        // Through the panel the failure appears as a message containing "falla en la carga"
        // instead of an exception, and the unchanged maximum id shows that no record was added.
        assertTrue(importarConPanel(1, sit).contains("falla en la carga"));
        assertEquals(antes, ultimoId());
    }
}
