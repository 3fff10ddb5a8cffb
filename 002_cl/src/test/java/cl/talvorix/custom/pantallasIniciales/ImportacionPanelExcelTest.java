/*
 * Builds an .xls workbook in memory with a header row, one complete row and one row holding only
 * two cells. It feeds the bytes to ImportacionPanelExcel and presses Importar. The test then
 * checks that the message reports rows not imported and that exactly one EntidadArqueologica was
 * added. The name, provincia, comuna, northing and category of that record must come from the
 * complete row.
 */
package cl.talvorix.custom.pantallasIniciales;

import static cl.talvorix.arqueo.pantallas.aplicacion.ProgramaEnPrueba.*;
import static org.junit.jupiter.api.Assertions.*;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

class ImportacionPanelExcelTest {

    @Test
    void cadaFilaDaUnRegistroYLasFilasIlegiblesSeInforman() throws Exception {
        HSSFWorkbook libro = new HSSFWorkbook();
        HSSFSheet hoja = libro.createSheet();
        // Eleven header cells; columns 7 and 8 have empty titles, and Evidencia, column 10, gets
        // an empty value in the data row.
        String[] titulos = {"N", "Nombre", "Region", "Provincia", "Comuna", "Este", "Norte", "", "", "Superficie", "Evidencia"};
        HSSFRow t = hoja.createRow(0);
        for (int i = 0; i < titulos.length; i++) {
            t.createCell(i).setCellValue(titulos[i]);
        }
        HSSFRow f = hoja.createRow(1);
        f.createCell(0).setCellValue(1);
        f.createCell(1).setCellValue("Aldea de Tulor");
        f.createCell(2).setCellValue("Antofagasta");
        // The provincia and comuna are the first ones MantenedorUtil lists, so the importer can
        // find them by name; iniciarMantenedorUtil has to run before its lists are read.
        String provincia = enEdt(() -> {
            Arqueo.getInstancia().iniciarMantenedorUtil();
            return Arqueo.getInstancia().getMantenedorUtil().getProvincias().get(0).getNombre();
        });
        String comuna = enEdt(() -> Arqueo.getInstancia().getMantenedorUtil().getComunas().get(0).getNombre());
        f.createCell(3).setCellValue(provincia);
        f.createCell(4).setCellValue(comuna);
        f.createCell(5).setCellValue(582000);
        f.createCell(6).setCellValue(7462000.5);
        f.createCell(10).setCellValue("");
        // Row 2 stops after the name, so it is the unreadable row that the message must report.
        HSSFRow corta = hoja.createRow(2);
        corta.createCell(0).setCellValue(2);
        corta.createCell(1).setCellValue("Fila incompleta");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        libro.write(bytes);

        ImportacionPanelExcel panel = enEdt(() -> {
            ImportacionPanelExcel p = new ImportacionPanelExcel();
            p.setear();
            return p;
        });
        // The workbook bytes go straight into the panel's private adjuntarArchivo1 field by
        // reflection.
        Field campo = ImportacionPanelExcel.class.getDeclaredField("adjuntarArchivo1");
        campo.setAccessible(true);
        ((AdjuntarArchivo) campo.get(panel)).setBytes(bytes.toByteArray());
        long cuantosAntes = (Long) Arqueo.getInstancia().getEntityManager().createQuery("select count(e) from EntidadArqueologica e").getSingleResult();

        pulsar(panel, "Importar");
        String mensaje = cerrarMensaje();

        assertTrue(mensaje.contains("no se importaron"), mensaje);
        List<EntidadArqueologica> nuevos = Arqueo.getInstancia().getEntityManager()
                .createQuery("select e from EntidadArqueologica e order by e.idEntidadArqueologica desc").setMaxResults(1).getResultList();
        // Only one record more than before means the short row created nothing.
        assertEquals(cuantosAntes + 1, (long) (Long) Arqueo.getInstancia().getEntityManager().createQuery("select count(e) from EntidadArqueologica e").getSingleResult());
        EntidadArqueologica ea = nuevos.get(0);
        assertEquals("Aldea de Tulor", ea.getNombreCollection().iterator().next().getNombre());
        assertEquals(provincia, ea.getLocalizacion().getProvinciaId().getNombre());
        assertEquals(comuna, ea.getLocalizacion().getComunaId().getNombre());
        // The Norte value 7462000.5 is stored as the first coordinate's ejeY; the category is
        // Sitio arqueológico even though the sheet has no category column.
        assertEquals(7462000.5, ea.getRepresentacion().getCoordenadasCollection().iterator().next().getEjeY());
        assertEquals("Sitio arqueológico", ea.getCategoriaId().getCategoria());
    }
}
