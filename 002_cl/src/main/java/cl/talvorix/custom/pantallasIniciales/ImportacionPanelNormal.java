/*
 * Imports records from a .sit or .arq file, the expected type being chosen by the static opcion,
 * so the value set last applies to every instance. setear writes the prompt for that type and
 * clears the previous file. The Importar handler requires an attached file whose name ends with
 * the expected extension, passes the File to AccionImportar and reports the outcome in a modal
 * dialog. After an import attempt, successful or not, the screen goes to MENU_INICIO, while
 * Cancelar returns to MENU_IMPORTACION.
 */
package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.acciones.AccionImportar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Import screen of the normal edition: a .sit (opcion 1) or .arq (opcion 3) file is chosen and
 * handed to AccionImportar. Twin of ImportacionPanel, without the entry details.
 */
public class ImportacionPanelNormal extends javax.swing.JPanel {

    /**
     * Set by SeleccionImportacion before this screen is shown: 1 imports a .sit, 3 an .arq.
     */
    public static int opcion = 1;

    /**
     * Applied in the constructor after initComponents, replacing the background set there.
     */
    public static Color colorFondo = Color.WHITE;

    public ImportacionPanelNormal() {
        initComponents();
        setBackground(colorFondo);

        // The attach control's button and labels are set once here; setear sets the button text
        // again on each visit.
        adjuntarArchivo1.getBotonAdjuntar().setText("Subir archivo");
        adjuntarArchivo1.setEtiquetaArchivo("Archivo");
        adjuntarArchivo1.setTextoBoton("Importar");
        // Two filters are set in turn; whichever one the chooser keeps, the handler still checks
        // the extension against opcion.
        adjuntarArchivo1.setFilter(new FileNameExtensionFilter("Archivo Situs", "sit"));
        adjuntarArchivo1.setFilter(new FileNameExtensionFilter("Archivo arq", "arq"));
    }

    /**
     * Resets the screen for a new import of the type given by opcion.
     */
    public void setear() {
        // Built from opcion on each call: with opcion 3 the prompt names .arq.
        jLabel1.setText("Seleccione el archivo " + getExtension() + " con los registros a importar.");
        // Clearing the previous file makes the handler ask for a file until a new one is attached.
        adjuntarArchivo1.setBytes(null);
        adjuntarArchivo1.setSelectedFile(null);
        adjuntarArchivo1.limpiarControles();
        // Integer.MAX_VALUE removes any practical size limit.
        adjuntarArchivo1.setMaxFileSize(Integer.MAX_VALUE);
        adjuntarArchivo1.setOcultarBotonQuitar(true);
        adjuntarArchivo1.setTextoBoton("Importar");
    }

    private String getExtension() {
        // Only 3 means .arq; every other value, not just 1, means .sit.
        return opcion == 3 ? ".arq" : ".sit";
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new JLabel();
        adjuntarArchivo1 = new AdjuntarArchivo();
        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();

        setBackground(new Color(254, 254, 254));
        setBorder(BorderFactory.createEmptyBorder(15, 10, 15, 10));

        jLabel1.setText("Seleccione el archivo con los registros a importar.");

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
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(-1, Short.MAX_VALUE)));
    }

    /**
     * Imports the chosen file and reports the result, then returns to the start menu.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        // Both cursors are made up front so every exit path can restore the default one.
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        try {
            this.setCursor(hourglassCursor);
            // Both must be set, and AccionImportar is given the File, not the bytes.
            if (adjuntarArchivo1.getBytes() == null || adjuntarArchivo1.getSelectedFile() == null) {
                // Each early return restores the cursor before its dialog and skips the screen
                // change at the end, leaving the user on this screen.
                this.setCursor(normalCursor);
                mostrar("Información", "Se debe seleccionar el archivo con los registros.");
                return;
            }
            // Case-insensitive suffix check: with opcion 3, DATOS.ARQ passes and datos.sit is
            // refused.
            if (!adjuntarArchivo1.getSelectedFile().getName().toLowerCase().endsWith(getExtension())) {
                this.setCursor(normalCursor);
                mostrar("Información", "El archivo a importar debe ser un archivo " + getExtension() + ".");
                return;
            }
            AccionImportar importar = new AccionImportar(adjuntarArchivo1.getSelectedFile());
            // Any exception from the import is caught below and shown as a generic error.
            importar.importar();

            // Restored before the modal dialog, which blocks until closed.
            this.setCursor(normalCursor);
            mostrar("Información", "Registros importados exitosamente");
        } catch (Exception e) {
            this.setCursor(normalCursor);
            // Details go to standard error only.
            e.printStackTrace();
            mostrar("Error", "Error, falla en la carga de archivos");
        }

        // Reached after success and after an error alike.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Cancel returns to MENU_IMPORTACION without importing.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_IMPORTACION);
    }

    private void mostrar(String titulo, String mensaje) {
        // Modal, owned by the main window and centred on screen; setVisible blocks until the user
        // closes it.
        DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, titulo, mensaje);
        cd.setLocationRelativeTo(null);
        cd.setVisible(true);
    }

    private AdjuntarArchivo adjuntarArchivo1;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;
    // End of variables declaration
}
