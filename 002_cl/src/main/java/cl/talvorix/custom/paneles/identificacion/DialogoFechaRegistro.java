/*
 * Asks for a record date through day, month and year spinners and hands it back in a field the
 * caller reads after the dialog closes. The caller constructs the dialog, calls iniciar to clear
 * any earlier result and propose today, shows it, and then reads getFechasDeRegistro. Aceptar
 * checks that the day exists in the chosen month before it stores a FechasDeRegistro and disposes.
 * Cancelar and closing the window leave the result null. The static background colour is shared by
 * every instance and also decides whether the labels are drawn in white.
 */
package cl.talvorix.custom.paneles.identificacion;

import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

/**
 * Modal dialog to pick a record date (day, month, year). Once closed, getFechasDeRegistro returns
 * the accepted date, or null if cancelled.
 */
public class DialogoFechaRegistro extends javax.swing.JDialog {

    /**
     * Static, so a colour set once applies to every dialog from its next iniciar call. Any colour
     * other than white switches the labels to white text.
     */
    public static Color colorFondo = Color.WHITE;

    /**
     * Result of the last showing: set only by Aceptar with a valid date, null otherwise.
     */
    private FechasDeRegistro fechasDeRegistro;

    public DialogoFechaRegistro(java.awt.Frame parent, boolean modal) {
        // initComponents has to run after the JDialog is built, since it fills the content pane
        // and packs the window.
        super(parent, modal);
        initComponents();
    }

    /**
     * Readies the dialog for showing: no accepted date, today's date proposed.
     */
    public void iniciar() {
        // Cleared first so that a date accepted in an earlier showing is not returned if this one
        // is cancelled or closed.
        fechasDeRegistro = null;
        Calendar hoy = Calendar.getInstance();
        spinnerDia.setValue(hoy.get(Calendar.DAY_OF_MONTH));
        // Calendar months run from 0 while the month spinner runs from 1 to 12, hence the plus
        // one.
        spinnerMes.setValue(hoy.get(Calendar.MONTH) + 1);
        spinnerAño.setValue(hoy.get(Calendar.YEAR));
        getContentPane().setBackground(colorFondo);
        if (!Color.WHITE.equals(colorFondo)) {
            etiquetaTitulo.setForeground(Color.WHITE);
            etiquetaDia.setForeground(Color.WHITE);
            etiquetaMes.setForeground(Color.WHITE);
            etiquetaAño.setForeground(Color.WHITE);
        }
    }

    /**
     * @return the accepted date, or null if the user cancelled or closed the dialog.
     */
    public FechasDeRegistro getFechasDeRegistro() {
        return fechasDeRegistro;
    }

    /**
     * Builds the spinners, buttons and layouts once, from the constructor. Every component field
     * is assigned here, so they are all non-null for iniciar and the handlers.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        etiquetaTitulo = new JLabel();
        jPanel1 = new JPanel();
        etiquetaDia = new JLabel();
        spinnerDia = new JSpinner();
        etiquetaMes = new JLabel();
        spinnerMes = new JSpinner();
        etiquetaAño = new JLabel();
        spinnerAño = new JSpinner();
        botonAceptar = new JButton();
        botonCancelar = new JButton();

        // Closing with the window frame runs neither button handler, so the result stays as
        // iniciar left it, null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Fecha de registro");
        setResizable(false);

        etiquetaTitulo.setFont(new Font("Arial", Font.BOLD, 12)); // NOI18N
        etiquetaTitulo.setText("Seleccione la fecha de registro");

        jPanel1.setOpaque(false);

        etiquetaDia.setText("Día");
        // The day spinner always allows 1 to 31; whether the day fits the month is checked only
        // when Aceptar is pressed.
        spinnerDia.setModel(new SpinnerNumberModel(1, 1, 31, 1));

        etiquetaMes.setText("Mes");
        spinnerMes.setModel(new SpinnerNumberModel(1, 1, 12, 1));

        etiquetaAño.setText("Año");
        // The initial 2000 is replaced by the current year in iniciar.
        spinnerAño.setModel(new SpinnerNumberModel(2000, 1, 9999, 1));
        // The "#" pattern shows the year without a grouping separator, as 1234 rather than 1,234.
        spinnerAño.setEditor(new JSpinner.NumberEditor(spinnerAño, "#"));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Three columns, each a label above its spinner, with widths 55, 55 and 75 for day, month
        // and year.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaDia)
                    .addComponent(spinnerDia, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaMes)
                    .addComponent(spinnerMes, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaAño)
                    .addComponent(spinnerAño, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiquetaDia)
                    .addComponent(etiquetaMes)
                    .addComponent(etiquetaAño))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(spinnerDia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinnerMes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(spinnerAño, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        );

        botonAceptar.setText("Aceptar");
        botonAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAceptarActionPerformed(evt);
            }
        });

        botonCancelar.setText("Cancelar");
        botonCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Title, spinner row and button pair are stacked and left-aligned, with the buttons
        // grouped on the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaTitulo)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(botonAceptar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCancelar)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonAceptar)
                    .addComponent(botonCancelar))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred layout once; because resizing is disabled, that size
        // stays fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void botonAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonAceptarActionPerformed
        // Day 1 of the chosen month is always valid, so getActualMaximum gives that month's
        // length, leap years included. Example: month 4 gives 30, so day 31 is rejected. Month 2
        // of a non-leap year gives 28, so day 29 is rejected there, but it is accepted in a leap
        // year.
        Calendar mesElegido = new GregorianCalendar((Integer) spinnerAño.getValue(), (Integer) spinnerMes.getValue() - 1, 1);
        if ((Integer) spinnerDia.getValue() > mesElegido.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // The dialog stays open with the result unchanged, so the user can correct the
            // spinners.
            JOptionPane.showMessageDialog(this, "La fecha seleccionada no es válida");
            return;
        }
        // The month is stored as shown, 1 to 12, not in Calendar's 0-based form.
        fechasDeRegistro = new FechasDeRegistro((Integer) spinnerAño.getValue(), (Integer) spinnerMes.getValue(), (Integer) spinnerDia.getValue());
        // Disposing closes the dialog, and the result stays readable through getFechasDeRegistro.
        dispose();
    }//GEN-LAST:event_botonAceptarActionPerformed

    private void botonCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonCancelarActionPerformed
        // Set explicitly so that Cancelar yields null even when iniciar was not called before
        // showing.
        fechasDeRegistro = null;
        dispose();
    }//GEN-LAST:event_botonCancelarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonAceptar;
    private JButton botonCancelar;
    private JLabel etiquetaAño;
    private JLabel etiquetaDia;
    private JLabel etiquetaMes;
    private JLabel etiquetaTitulo;
    private JPanel jPanel1;
    private JSpinner spinnerAño;
    private JSpinner spinnerDia;
    private JSpinner spinnerMes;
    // End of variables declaration//GEN-END:variables
}
