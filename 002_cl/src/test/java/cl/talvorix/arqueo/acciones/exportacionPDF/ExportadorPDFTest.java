/*
 * Builds a new record on the event thread, sets it as Arqueo's open record and exports it with
 * ExportadorPDF into a JUnit temporary folder. PdfReader and PdfTextExtractor then read the PDF's
 * text back so the assertions can check the values. The first test also fills one image and checks
 * which image files appear under tmp in the working folder. The second checks that the characters
 * &, < and $ come through unchanged.
 */
package cl.talvorix.arqueo.acciones.exportacionPDF;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.enEdt;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.custom.searchers.CategoriaSearcher;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportadorPDFTest {

    /**
     * JUnit creates and removes this folder for each test. Only the PDFs go here; the tmp image
     * files are relative to the process working folder.
     */
    @TempDir
    Path dir;

    @Test
    void generarPdfDelRegistroAbiertoEscribeSusValoresEImagenes() throws Exception {
        File pdf = dir.resolve("ficha.pdf").toFile();
        enEdt(() -> {
            Arqueo.getInstancia().iniciarMantenedorUtil();
            EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(new CategoriaSearcher().search("Sitio arqueológico"));
            ea.setPlantilla(false);
            ea.getNombreCollection().add(new Nombre("Quebrada de Tarapaca", ea));
            ea.getLocalizacion().setCiudadPueblo("Huara");
            ((List<Imagen>) ea.getEvidenciasCulturales().getImagenCollection()).get(0)
                    .setImagen(Files.readAllBytes(new File(getClass().getResource("/cl/talvorix/recursos/fondoReporte.jpg").toURI()).toPath()));
            // export takes only the target file, so the record it prints is the one set here as
            // Arqueo's open record.
            Arqueo.getInstancia().setRegistroInvestigacion(ea);
            new ExportadorPDF().export(pdf);
            return null;
        });
        assertTrue(pdf.length() > 0);
        String texto = texto(pdf);
        // Passing the extracted text as the failure message shows what the PDF actually contained.
        assertTrue(texto.contains("Quebrada de Tarapaca"), texto);
        assertTrue(texto.contains("Huara"));
        // Only the first image was given bytes. It produces reg_0.jpg, and no reg_1.jpg is
        // expected. The report background is also copied into tmp.
        assertTrue(new File("tmp/reg_0.jpg").exists());
        assertFalse(new File("tmp/reg_1.jpg").exists());
        assertTrue(new File("tmp/fondoReporte.jpg").exists());
    }

    @Test
    void textosConAmpersandMenorQueYSignoPesoSalenEnElPdf() throws Exception {
        File pdf = dir.resolve("signos.pdf").toFile();
        enEdt(() -> {
            Arqueo.getInstancia().iniciarMantenedorUtil();
            EntidadArqueologica ea = new EntidadArqueologicaUtil().crearEntidadArquelogica(new CategoriaSearcher().search("Sitio arqueológico"));
            ea.setPlantilla(false);
            // An ampersand in the name and, below, a less-than sign and a dollar sign in the town
            // field. Each must appear literally in the extracted text.
            ea.getNombreCollection().add(new Nombre("Huara & Pisagua", ea));
            ea.getLocalizacion().setCiudadPueblo("Pozo < 5 m, US$ 500");
            Arqueo.getInstancia().setRegistroInvestigacion(ea);
            new ExportadorPDF().export(pdf);
            return null;
        });
        String texto = texto(pdf);
        assertTrue(texto.contains("Huara & Pisagua"), texto);
        assertTrue(texto.contains("Pozo < 5 m, US$ 500"));
    }

    /**
     * PdfReader numbers pages from 1, so the loop runs from 1 to getNumberOfPages inclusive. The
     * text of all pages is joined with no separator.
     */
    private static String texto(File pdf) throws Exception {
        PdfReader lector = new PdfReader(pdf.getAbsolutePath());
        StringBuilder texto = new StringBuilder();
        for (int i = 1; i <= lector.getNumberOfPages(); i++) {
            texto.append(new PdfTextExtractor(lector).getTextFromPage(i));
        }
        return texto.toString();
    }
}
