/*
 * Builds Swing file choosers, one per file kind, each a new JFileChooser with a
 * FileNameExtensionFilter for a single extension. The factories differ in three ways: whether the
 * filter is added or made current, whether the "All Files" option stays, and whether selection is
 * set to files only. Callers receive an unshown chooser and display it themselves.
 */
package cl.talvorix.util;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserUtil {
    
    /**
     * addChoosableFileFilter only adds .arq to the list, so the accept-all filter stays the
     * current one until the user changes it.
     */
    public static JFileChooser getArqueroFileChooser(){
        final JFileChooser fc = new JFileChooser();
        fc.setApproveButtonText("Abrir");
        // Writes the chooser's color model to standard output on every call.
        System.out.println(fc.getColorModel().toString());
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Registro Arqueológico", "arq");
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.addChoosableFileFilter(filter);    
        return fc;
    }    
    
    public static JFileChooser getJPGFileChooser(){
        final JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Imagen JPG", "jpg");
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // setFileFilter makes .jpg the current filter, and turning off the accept-all filter then
        // leaves .jpg as the only choice.
        fc.setFileFilter(filter);
        fc.setAcceptAllFileFilterUsed(false);
        return fc;
    }

    public static JFileChooser getKmlFileChooser() {
        final JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Archivo KML", "kml");
        // The accept-all filter is kept here, so users can switch to "All Files"; the XML and SIT
        // choosers behave the same way.
        fc.setFileFilter(filter);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        return fc;
    }

    public static JFileChooser getExcelFileChooser() {
        final JFileChooser fc = new JFileChooser();
        // The filter matches only the xls extension, ignoring case, so .xlsx files are not listed.
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Hojas de cálculo de Excel", "xls");
        fc.setFileFilter(filter);
        fc.setAcceptAllFileFilterUsed(false);
        return fc;
    }

    public static JFileChooser getReporteErrorFileChooser() {
        final JFileChooser fc = new JFileChooser();
        // This chooser also filters on .xml, like getXmlFileChooser, but it hides "All Files" and
        // leaves the selection mode at its default.
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Reporte error", "xml");
        fc.setFileFilter(filter);
        fc.setAcceptAllFileFilterUsed(false);
        return fc;
    }

    public static JFileChooser getGPXFileChooser() {
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Formato de Intercambio GPS (gpx)", "gpx");
        fc.setFileFilter(filter);
        fc.setAcceptAllFileFilterUsed(false);
        return fc;
    }

    public static JFileChooser getCSVFileChooser() {
        final JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Comma-separated Values", "csv");
        fc.setFileFilter(filter);
        fc.setAcceptAllFileFilterUsed(false);
        return fc;
    }    

    public static JFileChooser getXmlFileChooser() {
        final JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Archivo XML", "xml");
        fc.setFileFilter(filter);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        return fc;
    }        

    public static JFileChooser getSitFileChooser() {
        final JFileChooser fc = new JFileChooser();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("Archivo SIT", "sit");
        fc.setFileFilter(filter);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        return fc;
    }    
}
