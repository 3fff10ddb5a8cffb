/*
 * A Swing form panel that collects the details of a record import and the file to import, then
 * hands them to AccionImportar. The constructor builds the layout in initComponents and then adds
 * a date picker and configures the AdjuntarArchivo attach control. iniciar resets the inputs for a
 * fresh entry. The Importar button checks the fields in a fixed order, shows a DialogoCerrar
 * message, runs the import and returns to the start menu, while Cancelar returns to the menu at
 * once. Dialogs take their parent window, and screen changes go, through the Arqueo singleton.
 */
package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.acciones.AccionImportar;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import net.sourceforge.jdatepicker.JDateComponentFactory;
import net.sourceforge.jdatepicker.JDatePicker;

/**
 * A form with six rows (entry number, project, date, sender, sender email and buttons) under a
 * heading and the file-attach control. All child components are fields, so initComponents must run
 * before any other code touches them.
 */
public class ImportacionPanel extends javax.swing.JPanel {

    /**
     * The picker is created in the constructor after initComponents and lives inside jPanel4. A
     * null model value means no date is chosen, and the Importar handler treats that as a missing
     * required field.
     */
    private JDatePicker datePanel;
    /**
     * This is public, static and mutable, but it is read only once, in the constructor. Changing
     * it affects panels built afterwards, not ones that already exist.
     */
    public static Color colorFondo = Color.WHITE;

    /**
     * The order here matters: initComponents creates adjuntarArchivo1 and jPanel4, so every
     * statement after it depends on those fields already being non-null.
     */
    public ImportacionPanel() {

        initComponents();
        // This runs after initComponents, so it replaces the (254, 254, 254) background that
        // initComponents sets on the panel.
        setBackground(colorFondo);

        adjuntarArchivo1.getBotonAdjuntar().setText("Subir archivo");

        // The picker is not part of the generated layout. It is added by hand to jPanel4, whose
        // LINE_AXIS BoxLayout lets it fill the 195 by 26 slot reserved for it.
        datePanel = JDateComponentFactory.createJDatePicker();
        // The cast relies on the picker the factory returns being a JPanel subclass. Otherwise it
        // throws ClassCastException and the panel cannot be built.
        jPanel4.add((JPanel) datePanel);
        jPanel4.setBackground(Color.BLACK);
        adjuntarArchivo1.setEtiquetaArchivo("Archivo");
        adjuntarArchivo1.setTextoBoton("Importar");
        // Two extension filters are passed in order, first .sit and then .arq. How the two calls
        // combine is decided inside AdjuntarArchivo.
        adjuntarArchivo1.setFilter(new FileNameExtensionFilter("Archivo Situs", "sit"));
        adjuntarArchivo1.setFilter(new FileNameExtensionFilter("Archivo arq", "arq"));

    }

    /**
     * Call this before showing the panel again so the previous entry does not leak into the next
     * one. Clearing the date, text fields and attached file means a click on Importar without new
     * input fails validation instead of re-importing stale data.
     */
    public void iniciar() {
        codigo.setText("");

        // Setting the model value to null empties the picker, so fecha stays null in the Importar
        // handler until the user picks a date.
        datePanel.getModel().setValue(null);

        email.setText("");
        remitenteTextField.setText("");
        // The bytes and the selected file are both cleared. Validation checks getBytes(), but the
        // import is built from getSelectedFile(), so the two must be reset together.
        adjuntarArchivo1.setBytes(null);
        adjuntarArchivo1.setSelectedFile(null);
        adjuntarArchivo1.limpiarControles();
        // Integer.MAX_VALUE works as the largest size limit an int can express, so no realistic
        // file is rejected for size.
        adjuntarArchivo1.setMaxFileSize(Integer.MAX_VALUE);
        adjuntarArchivo1.setOcultarBotonQuitar(true);
        adjuntarArchivo1.setTextoBoton("Importar");

    }

    /**
     * Returns true only when the whole string matches the pattern, because matches() needs the
     * entire input to match. The pattern is compiled again on each call. Passing null makes
     * Pattern.matcher throw NullPointerException, which is why the handler only calls this with
     * trimmed, non-empty text.
     */
    public boolean isEmail(String correo) {

        Pattern pat = null;
        Matcher mat = null;
        String patron = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pat = Pattern.compile(patron);
        mat = pat.matcher(correo);
        return mat.matches();
    }

    /**
     * A manual check that builds a full panel, Swing components included, just to print the result
     * of isEmail. It prints true for the sample address.
     */
    public static void main(String[] args) {
        ImportacionPanel x = new ImportacionPanel();

        System.out.println(x.isEmail("prueba@xxx.com"));
    }

    /**
     * Builds every child component and arranges them with GroupLayout. In the size arguments, -1
     * is GroupLayout.DEFAULT_SIZE, and addContainerGap(n, Short.MAX_VALUE) sets a trailing gap
     * that starts at n pixels and absorbs any extra width or height.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        adjuntarArchivo1 = new AdjuntarArchivo();
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel3 = new JLabel();
        codigo = new JTextField();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jPanel4 = new JPanel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        remitenteTextField = new JTextArea();
        jLabel4 = new JLabel();
        jPanel5 = new JPanel();
        jLabel5 = new JLabel();
        email = new JTextField();
        jPanel6 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jPanel7 = new JPanel();
        jLabel6 = new JLabel();
        proyecto = new JTextField();

        // This background is overwritten by the constructor with colorFondo as soon as this method
        // returns.
        setBackground(new Color(254, 254, 254));
        setBorder(BorderFactory.createEmptyBorder(15, 10, 15, 10));

        jLabel1.setText("Ingrese los datos de los registros a importar.");

        jPanel1.setOpaque(false);

        jLabel3.setText("N\u00b0 ingreso (*):");
        jLabel3.setPreferredSize(new Dimension(110, 17));

        // Each form row is its own transparent sub-panel holding a label and an input. The labels
        // share a preferred width of 110, so the inputs line up in one column.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(codigo, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(304, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(codigo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(-1, Short.MAX_VALUE)));

        jPanel2.setOpaque(false);

        jLabel2.setText("Fecha Ingreso (*):");
        jLabel2.setPreferredSize(new Dimension(110, 17));

        jPanel4.setOpaque(false);
        // A horizontal BoxLayout makes the date picker, which is added later in the constructor,
        // fill this holder panel.
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.LINE_AXIS));

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(218, Short.MAX_VALUE)));
        // The holder is fixed at 26 pixels high, and the main layout later fixes the whole date
        // row at 32.
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap()));

        jPanel3.setOpaque(false);

        // Twenty columns by five rows set the preferred size of the sender area. The scroll pane
        // shows that size, and scrollbars appear once the text is longer.
        remitenteTextField.setColumns(20);
        remitenteTextField.setRows(5);
        jScrollPane1.setViewportView(remitenteTextField);

        jLabel4.setText("Remitente (*):");
        jLabel4.setPreferredSize(new Dimension(110, 17));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(336, Short.MAX_VALUE)));
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(22, Short.MAX_VALUE)));

        jPanel5.setOpaque(false);

        jLabel5.setText("Email Remitente:");
        jLabel5.setPreferredSize(new Dimension(110, 17));

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(email, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(306, Short.MAX_VALUE)));
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(email, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(-1, Short.MAX_VALUE)));

        jPanel6.setOpaque(false);

        jButton2.setText("Importar");
        // Each button listener only forwards the event to a named handler method further down.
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

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(143, 143, 143)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 99, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(273, Short.MAX_VALUE)));
        // The trailing gap of 35 that can grow pushes the buttons to the bottom of their row, with
        // a fixed 21-pixel gap below them.
        jPanel6Layout.setVerticalGroup(
                jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                                .addContainerGap(35, Short.MAX_VALUE)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton2)
                                        .addComponent(jButton1))
                                .addGap(21, 21, 21)));

        jPanel7.setOpaque(false);

        jLabel6.setText("Proyecto (*):");
        jLabel6.setPreferredSize(new Dimension(110, 17));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(proyecto, GroupLayout.PREFERRED_SIZE, 196, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(306, Short.MAX_VALUE)));
        jPanel7Layout.setVerticalGroup(
                jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel7Layout.createSequentialGroup()
                                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(proyecto, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(16, Short.MAX_VALUE)));

        // Horizontally, every row shares one parallel group, so the rows stretch to the panel
        // width together. The heading and the attach control are given preferred widths of 616 and
        // 626.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(jPanel7, -1, -1, Short.MAX_VALUE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(jLabel1, -1, 616, Short.MAX_VALUE))
                                        .addComponent(jPanel6, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                                        .addComponent(adjuntarArchivo1, -1, 626, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(12, 12, 12)
                                                .addComponent(jPanel1, -1, -1, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, -1, -1, Short.MAX_VALUE)
                                                        .addComponent(jPanel5, -1, -1, Short.MAX_VALUE))))
                                .addContainerGap()));
        // Vertical order: heading, attach control, entry number, project, date, email, sender,
        // then the buttons, with a fixed 52-pixel gap at the bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addGap(27, 27, 27)
                                .addComponent(adjuntarArchivo1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jPanel5, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jPanel6, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                .addGap(52, 52, 52)));
    }

    /**
     * Runs on the Swing event thread. On a validation failure it shows a message and returns, so
     * the user stays on the form with the input intact. Both success and a caught exception fall
     * through to the final screen change, so either one leaves this panel.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {

        // The wait cursor is reset to the default cursor on every exit path before any dialog
        // appears. Otherwise the panel would keep the wait cursor while the message is on screen.
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        try {
            this.setCursor(hourglassCursor);
            boolean faltanCampos = false;
            boolean emailInvalido = false;

            Date fecha = null;
            if (datePanel.getModel().getValue() != null) {
                // The cast assumes the picker model holds a GregorianCalendar. getTime turns it
                // into the Date passed to the import.
                GregorianCalendar gc = (GregorianCalendar) datePanel.getModel().getValue();
                fecha = gc.getTime();
            }
            // The else-if chain sets at most one flag and stops at the first problem, in this
            // order: entry number, project, date, sender, email format, file. Text is trimmed only
            // for the checks, so an entry number of "  " counts as missing, while the untrimmed
            // text is what gets imported.
            if (codigo.getText().trim().isEmpty()) {
                faltanCampos = true;
            } else if (proyecto.getText().trim().isEmpty()) {
                faltanCampos = true;
            } else if (fecha == null) {
                faltanCampos = true;
            } else if (remitenteTextField.getText().trim().isEmpty()) {
                faltanCampos = true;
            } else if (!email.getText().trim().isEmpty() && !isEmail(email.getText().trim())) {
                emailInvalido = true;
            } else {
                // The file is checked only after every earlier check has passed. So a form with a
                // missing project and no file gives just the missing-fields message, once.
                if (adjuntarArchivo1.getBytes() == null) {
                    faltanCampos = true;
                }
            }
            // emailInvalido is tested first, but the chain above never sets both flags, so only
            // one message is shown per click.
            if (emailInvalido) {
                this.setCursor(normalCursor);
                DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", "Mail Invalido, el formato es 'usuario@mail.dominio'");
                cd.setLocationRelativeTo(null);
                cd.setVisible(true);
                // Returning here skips the screen change at the end of the method, which keeps the
                // user on the form to correct the input.
                return;
            } else if (faltanCampos) {
                this.setCursor(normalCursor);
                DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", "Se debe ingresar todos los campos obligatorios y el archivo con los registros.");
                cd.setLocationRelativeTo(null);
                cd.setVisible(true);
                return;
            }
            // The action is built from the selected file, not from the bytes that validation
            // checked.
            AccionImportar importar = new AccionImportar(adjuntarArchivo1.getSelectedFile());
            // The fields are passed in the order the import expects: entry number, sender, date,
            // email (possibly empty), project.
            importar.importar(codigo.getText(),
                    remitenteTextField.getText(), fecha,
                    email.getText(), proyecto.getText());

            // The success message appears only if importar returns normally. Any exception skips
            // it and goes to the catch block.
            this.setCursor(normalCursor);
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", "Registros importados exitosamente");
            cd.setLocationRelativeTo(null);
            cd.setVisible(true);

        } catch (Exception e) {
            // Every Exception in the try lands here, including a failed cast of the date value.
            // The stack trace goes to standard error and the user sees a generic load-failure
            // dialog.
            this.setCursor(normalCursor);
            e.printStackTrace();
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "Error, falla en la carga de archivos");
            cd.setLocationRelativeTo(null);
            cd.setVisible(true);
        }

        // Reached after success or after an error dialog, never after a validation failure. It
        // switches the main window back to the start menu.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);

    }

    /**
     * Leaves the entered values untouched and just goes back to the start menu. Clearing the form
     * is left to iniciar.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }

    /**
     * The fields are assigned only inside initComponents. Until it runs they are null, which is
     * why the constructor calls it first.
     */
    private AdjuntarArchivo adjuntarArchivo1;
    /**
     * Holds the required "N° ingreso" value. Its trimmed text must be non-empty for an import to
     * run.
     */
    private JTextField codigo;
    /**
     * The optional sender email. When it is non-empty, its trimmed text must pass isEmail.
     */
    private JTextField email;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Holds the date picker added in the constructor. It is the only sub-panel that is not a
     * label-and-input row.
     */
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JScrollPane jScrollPane1;
    /**
     * The required project value. It is checked right after the entry number and passed last to
     * importar.
     */
    private JTextField proyecto;
    /**
     * A multi-line text area for the required sender, wrapped in jScrollPane1 and checked after
     * the date.
     */
    private JTextArea remitenteTextField;
    // End of variables declaration

}
