/*
 * Imports records from the first sheet of an .xls workbook attached by the user, tagging each with
 * the category picked by radio button. The Importar handler checks that a file is attached, looks
 * up the Categoria by the selected button's text and calls importar. importar turns every row
 * after the first into a list of trimmed strings or nulls through valor and passes it, with one
 * shared EntityManager, to importarExcel.elementoArq. The importer's verifError then decides
 * between the full and the partial success message. After an import attempt, successful or not,
 * the screen returns to MENU_IMPORTACION; setear clears the previous file and resets the category
 * for a new visit.
 */
package cl.talvorix.custom.pantallasIniciales;

import alsarex.importarExcel;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.searchers.CategoriaSearcher;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Import from an Excel sheet (.xls): each row of the first sheet after the header row goes to
 * importarExcel.elementoArq and becomes a new record of the chosen category.
 */
public class ImportacionPanelExcel extends javax.swing.JPanel {

    /**
     * elementoArq reads columns 0 to 15 of each row.
     */
    private static final int COLUMNAS = 16;

    /**
     * Applied in the constructor after initComponents, so it replaces the background set there.
     */
    public static Color colorFondo = Color.WHITE;

    public ImportacionPanelExcel() {
        initComponents();
        setBackground(colorFondo);

        adjuntarArchivo1.getBotonAdjuntar().setText("Subir archivo");
        adjuntarArchivo1.setEtiquetaArchivo("Archivo");
        adjuntarArchivo1.setTextoBoton("Importar");
        // Only .xls is offered, matching importar, which opens the bytes with HSSFWorkbook, the
        // reader for the binary .xls format.
        adjuntarArchivo1.setFilter(new FileNameExtensionFilter("Planilla Excel", "xls"));
    }

    /**
     * Resets the screen for a new import.
     */
    public void setear() {
        // Clearing the previous file makes the Importar handler ask for a file until a new one is
        // attached.
        adjuntarArchivo1.setBytes(null);
        adjuntarArchivo1.setSelectedFile(null);
        adjuntarArchivo1.limpiarControles();
        // Integer.MAX_VALUE removes any practical size limit on the sheet.
        adjuntarArchivo1.setMaxFileSize(Integer.MAX_VALUE);
        adjuntarArchivo1.setOcultarBotonQuitar(true);
        // The category goes back to the first choice on each reset.
        jRadioButton1.setSelected(true);
    }

    /**
     * Imports the sheet's rows; returns the importer so verifError can be checked.
     */
    private importarExcel importar(byte[] planilla, Categoria categoria) throws Exception {
        // One EntityManager is shared by every row passed to elementoArq.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        importarExcel importador = new importarExcel();
        // The whole workbook is parsed from memory; an unreadable file throws here, and the
        // handler shows the error message.
        HSSFWorkbook libro = new HSSFWorkbook(new ByteArrayInputStream(planilla));
        Sheet hoja = libro.getSheetAt(0);
        // Starts one after the first row present, which is taken as the header: with rows 0 to 5
        // present, rows 1 to 5 are imported.
        for (int i = hoja.getFirstRowNum() + 1; i <= hoja.getLastRowNum(); i++) {
            Row fila = hoja.getRow(i);
            // Rows that were never written come back null and are skipped without reaching
            // elementoArq.
            if (fila == null) {
                continue;
            }
            ArrayList<Object> valores = new ArrayList<Object>();
            // getLastCellNum is one past the last cell index, or -1 for a row without cells, in
            // which case nothing is added; missing cells in between become null through valor.
            for (int j = 0; j < fila.getLastCellNum(); j++) {
                valores.add(valor(fila.getCell(j)));
            }
            // elementoArq skips and flags rows under 11 columns; others are padded with empty
            // cells up to column 15.
            if (valores.size() >= 11) {
                // A row of 12 values gets four nulls to reach 16; rows already longer are left as
                // they are.
                while (valores.size() < COLUMNAS) {
                    valores.add(null);
                }
            }
            // An exception from any row ends the loop, so later rows are not read, and it reaches
            // the handler's catch.
            importador.elementoArq(valores, em, categoria);
        }
        // Returned only after all rows, so verifError covers the whole sheet.
        return importador;
    }

    /**
     * The cell's text, or null if empty. Whole numbers are written without decimals.
     */
    private String valor(Cell celda) {
        // A missing cell reads as empty.
        if (celda == null) {
            return null;
        }
        String texto;
        switch (celda.getCellType()) {
            case Cell.CELL_TYPE_NUMERIC:
                double d = celda.getNumericCellValue();
                // Whole numbers lose the decimal point: 12.0 gives "12", while 12.5 stays "12.5".
                texto = d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
                break;
            case Cell.CELL_TYPE_STRING:
                texto = celda.getStringCellValue();
                break;
            case Cell.CELL_TYPE_BOOLEAN:
                texto = String.valueOf(celda.getBooleanCellValue());
                break;
            case Cell.CELL_TYPE_FORMULA:
                // Formulas are not evaluated; the result stored with the file is used, and an
                // error or blank result reads as empty.
                int tipo = celda.getCachedFormulaResultType();
                if (tipo == Cell.CELL_TYPE_NUMERIC) {
                    double n = celda.getNumericCellValue();
                    texto = n == Math.rint(n) ? String.valueOf((long) n) : String.valueOf(n);
                } else if (tipo == Cell.CELL_TYPE_STRING) {
                    texto = celda.getStringCellValue();
                } else if (tipo == Cell.CELL_TYPE_BOOLEAN) {
                    texto = String.valueOf(celda.getBooleanCellValue());
                } else {
                    texto = null;
                }
                break;
            // Blank and error cells read as empty.
            default:
                texto = null;
        }
        // Whitespace-only text counts as empty, so it reaches elementoArq as null, like a missing
        // cell.
        if (texto == null || texto.trim().isEmpty()) {
            return null;
        }
        return texto.trim();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        adjuntarArchivo1 = new AdjuntarArchivo();
        jLabel2 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();

        setBackground(new Color(254, 254, 254));
        setBorder(BorderFactory.createEmptyBorder(15, 10, 15, 10));

        jLabel1.setText("Seleccione la planilla Excel (.xls) con los registros a importar.");

        jLabel2.setText("Los registros corresponden a:");

        // The group keeps the two choices exclusive; the selected button's text is also the
        // category name searched on import, so relabelling a button changes the lookup.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setOpaque(false);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Sitio arqueológico");

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setOpaque(false);
        jRadioButton2.setText("Hallazgo aislado");

        jPanel1.setOpaque(false);

        jButton2.setText("Importar");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton1.setText("Cancelar");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(143, 143, 143)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(-1, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addContainerGap(35, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton2)
                                        .addComponent(jButton1))
                                .addGap(21, 21, 21)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel1, -1, 400, Short.MAX_VALUE)
                                        .addComponent(adjuntarArchivo1, -1, 400, Short.MAX_VALUE)
                                        .addComponent(jLabel2)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(12, 12, 12)
                                                .addComponent(jRadioButton1)
                                                .addGap(18, 18, 18)
                                                .addComponent(jRadioButton2))
                                        .addComponent(jPanel1, -1, -1, Short.MAX_VALUE))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(27, 27, 27)
                                .addComponent(adjuntarArchivo1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jRadioButton1)
                                        .addComponent(jRadioButton2))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(-1, Short.MAX_VALUE)));
    }

    /**
     * Imports the chosen sheet, reports the result and returns to the import menu.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        // Checked before the wait cursor is set; an empty attachment only shows the notice, and
        // the early return keeps the user on this screen.
        if (adjuntarArchivo1.getBytes() == null) {
            mostrar("Información", "Se debe seleccionar la planilla con los registros.");
            return;
        }
        try {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // If the first button is not selected the second one is taken, which the button group
            // and setear make the only other case.
            String categoria = jRadioButton1.isSelected() ? jRadioButton1.getText() : jRadioButton2.getText();
            // Inside the try, so an exception from the category lookup or from importar ends in
            // the error message.
            importarExcel importador = importar(adjuntarArchivo1.getBytes(), new CategoriaSearcher().search(categoria));
            // Restored before the modal dialog, which blocks until closed.
            this.setCursor(normalCursor);
            // Rows flagged by elementoArq lead to the partial-import message instead of the full
            // one.
            if (importador.verifError()) {
                mostrar("Información", "Registros importados. Algunas filas no tenían las columnas necesarias y no se importaron.");
            } else {
                mostrar("Información", "Registros importados exitosamente");
            }
        } catch (Exception e) {
            this.setCursor(normalCursor);
            // The stack trace goes to standard error; the user sees only a generic message.
            e.printStackTrace();
            mostrar("Error", "Error, falla en la carga de la planilla");
        }
        // Reached after both success and error, but not after the early return for a missing file.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Cancel leaves without importing.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION);
    }

    private void mostrar(String titulo, String mensaje) {
        // Modal, owned by the main window and centred on screen; setVisible blocks until the user
        // closes it, so navigation waits for it.
        DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, titulo, mensaje);
        cd.setLocationRelativeTo(null);
        cd.setVisible(true);
    }

    private AdjuntarArchivo adjuntarArchivo1;
    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    // End of variables declaration
}
