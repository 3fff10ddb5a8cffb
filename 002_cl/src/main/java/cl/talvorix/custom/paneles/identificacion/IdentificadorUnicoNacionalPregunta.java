/*
 * Shows a question panel with three parts: a code derived from the current archaeological entity's
 * location, a bound text field for its correlative number, and a registration date label that can
 * be clicked. iniciar rebuilds the binding group each time it runs. It then writes the code into
 * codigoSubdere in steps (region, then province, then commune) and stops at the first level that
 * is missing. Pressing the date label opens DialogoFechaRegistro through mostrarFecha, which keeps
 * the chosen year, month and day in the public fields and formats them onto the label.
 * errorAlLlenar reports a message when the entity has no national identifier.
 */
package cl.talvorix.custom.paneles.identificacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Reads and writes the shared entity through Arqueo.getInstancia(), so the entity that is current
 * when iniciar runs is the one shown and bound.
 */
public class IdentificadorUnicoNacionalPregunta extends AbstractPanelPregunta {

    /**
     * Holds the bindings made by the latest iniciar call, so the next call can unbind them before
     * it builds a new group.
     */
    protected BindingGroup grupo;
    /**
     * Set only by mostrarFecha, as unpadded strings taken from the dialog's result; they stay null
     * until a date has been chosen.
     */
    public String a\u00f1o, mes, dia;
    /**
     * Read and written only through its getter and setter; the correlativo field is bound to the
     * entity's correlativoRegistro, not to this value.
     */
    private int numeroCorrelativo;
    public static Color colorFondo = Color.WHITE;
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    /**
     * Display-only label for the computed code; it is filled in by iniciar and is not edited by
     * the user.
     */
    private JLabel codigoSubdere;
    private CuadroTextoPreguntaPequena correlativo;
    /**
     * Clickable label that shows the chosen date as the year digits followed by a two-digit month
     * and a two-digit day.
     */
    private JLabel fechaRegistro2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;

    public IdentificadorUnicoNacionalPregunta() {
        initComponents();

        // In the normal situs mode the date label and its caption are hidden, so the date dialog
        // can't be reached from this panel.
        if (Ambiente.isSitusNormal()) {
            fechaRegistro2.setVisible(false);
            jLabel2.setVisible(false);
        }

        // The visual-impairment accessibility setting forces black text on both value labels.
        if (Ambiente.isAccesibilidadIncapacidadVisual()) {
            fechaRegistro2.setForeground(Color.BLACK);
            codigoSubdere.setForeground(Color.BLACK);
        }
    }

    /**
     * Reads the dialog's result right after setVisible(true) returns. A null result leaves año,
     * mes, dia and the label unchanged.
     */
    public void mostrarFecha() {

        DialogoFechaRegistro dialogo = new DialogoFechaRegistro(Arqueo.getInstancia().getPantallaPrincipal(), true);

        // A null argument to setLocationRelativeTo centers the window on the screen.
        dialogo.setLocationRelativeTo(null);
        // pack comes after iniciar, so the size is computed from the dialog as iniciar leaves it.
        dialogo.iniciar();
        dialogo.pack();
        dialogo.setVisible(true);

        if (dialogo.getFechasDeRegistro() != null) {

            // Each part is converted with String.valueOf and is not padded here. For example, a
            // month of 3 and a day of 12 are stored as "3" and "12" and become the suffix 0312 on
            // the label.
            a\u00f1o = String.valueOf(dialogo.getFechasDeRegistro().getA\u00f1o());
            mes = String.valueOf(dialogo.getFechasDeRegistro().getMes());
            dia = String.valueOf(dialogo.getFechasDeRegistro().getDia());

            // Joins year, month and day with no separator. One-digit months and days are padded with
            // a leading zero on the label so the text keeps a fixed shape.
            fechaRegistro2.setText(a\u00f1o.concat((mes.length() < 2 ? "0" + mes : mes)
                    .concat(dia.length() < 2 ? "0" + dia : dia)));

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the widgets and their GroupLayout. It runs from the constructor before the
        // Ambiente checks, which may then hide or recolor the labels created here.
        jPanel1 = new JPanel();
        codigoSubdere = new JLabel();
        jLabel1 = new JLabel();
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        correlativo = new CuadroTextoPreguntaPequena();
        jLabel2 = new JLabel();
        fechaRegistro2 = new JLabel();

        setBorder(null);
        setOpaque(false);

        jPanel1.setOpaque(false);

        // The code label is opaque and has a gray line border, so it reads as a boxed field even
        // when it is empty.
        codigoSubdere.setBorder(BorderFactory.createLineBorder(Color.gray));
        codigoSubdere.setOpaque(true);

        jLabel1.setFont(new Font("Arial", 1, 12));
        jLabel1.setText("Codigo Subdere");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Stacks the caption above the code box. Both share one column as wide as the wider of the
        // two, and the trailing container gap takes the extra width.
        jPanel1Layout
                .setHorizontalGroup(jPanel1Layout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                jPanel1Layout
                                        .createSequentialGroup()
                                        .addGroup(
                                                jPanel1Layout
                                                        .createParallelGroup(
                                                                GroupLayout.Alignment.TRAILING,
                                                                false)
                                                        .addComponent(
                                                                codigoSubdere,
                                                                GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .addComponent(
                                                                jLabel1,
                                                                GroupLayout.Alignment.LEADING,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE))
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));
        // The code box is given a fixed height of 17 pixels under its caption.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
                GroupLayout.Alignment.LEADING)
                .addGroup(
                        jPanel1Layout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addComponent(jLabel1)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(codigoSubdere,
                                        GroupLayout.PREFERRED_SIZE, 17,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()));

        cabeceraPregunta1.setBorder(null);

        // Selecting all the text on focus lets a typed value replace the existing one in one step.
        correlativo.setSelectAllOnFocus(true);
        correlativo.setText("Correlativo");

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setText("Fecha registro");

        // A JLabel paints its background only when opaque, so setOpaque(true) is what makes the
        // white fill visible.
        fechaRegistro2.setBackground(new Color(255, 255, 255));
        fechaRegistro2.setBorder(BorderFactory.createLineBorder(Color.gray));
        fechaRegistro2.setOpaque(true);
        // Any mouse press on the label opens the date dialog, without waiting for a full click.
        fechaRegistro2.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                fechaRegistro2MousePressed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally every row starts at the left edge. The header stretches from 781 pixels,
        // and the other rows keep fixed widths while their trailing gaps take up the rest.
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(
                cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 781,
                Short.MAX_VALUE)
                .addGroup(
                        layout.createSequentialGroup()
                                .addComponent(jPanel1,
                                        GroupLayout.PREFERRED_SIZE, -1,
                                        GroupLayout.PREFERRED_SIZE).addGap(679,
                                679, 679))
                .addGroup(
                        layout.createSequentialGroup()
                                .addComponent(correlativo,
                                        GroupLayout.PREFERRED_SIZE, 89,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(692, Short.MAX_VALUE))
                .addGroup(
                        layout.createSequentialGroup()
                                .addGroup(
                                        layout.createParallelGroup(
                                                GroupLayout.Alignment.LEADING)
                                                .addComponent(jLabel2)
                                                .addComponent(
                                                        fechaRegistro2,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        86,
                                                        GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(695, Short.MAX_VALUE)));
        // Vertically the rows stack in this order: header (68 pixels), code block (52),
        // correlativo field, date caption (15), then date label (19).
        layout.setVerticalGroup(layout
                .createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        layout.createSequentialGroup()
                                .addComponent(cabeceraPregunta1,
                                        GroupLayout.PREFERRED_SIZE, 68,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jPanel1,
                                        GroupLayout.PREFERRED_SIZE, 52,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(correlativo,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jLabel2,
                                        GroupLayout.PREFERRED_SIZE, 15,
                                        GroupLayout.PREFERRED_SIZE)
                                .addGap(5, 5, 5)
                                .addComponent(fechaRegistro2,
                                        GroupLayout.PREFERRED_SIZE, 19,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(46, Short.MAX_VALUE)));
    }

    private void fechaRegistro2MousePressed(MouseEvent evt) {
        mostrarFecha();
    }

    /**
     * ea.getLocalizacion() is dereferenced without a check, so the current entity must have a
     * location when this runs. Each call rebinds the field and recomputes the code from the
     * location as it stands then.
     */
    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // Unbinding the previous group first stops an earlier call's bindings from staying active
        // next to the new ones.
        if (grupo != null) {
            grupo.unbind();
        }
        EntidadArqueologica ea = Arqueo.getInstancia()
                .getEntidadArqueologica();
        grupo = new BindingGroup();
        AutoBinding b = null;

        // Binds the entity's correlativoRegistro to the field text through an integer validator
        // and a positive-number converter.
        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(),
                new ConversorNumeroPositivo(), ea, ("${correlativoRegistro}"),
                correlativo, "${cuadroTexto.text}", 10, true);
        grupo.addBinding(b);
        // Registers this panel as a listener, so binding events from the group reach the panel.
        grupo.addBindingListener(this);
        grupo.bind();

        //rescatamos la region
        Region region = ea.getLocalizacion().getRegionId();

        //verificamos si es null
        if (region == null) {
            // The code is built step by step. Returning here leaves codigoSubdere empty.
            codigoSubdere.setText("");
            return;
        }

        //rescatamos el codigo de region
        String vRegion = String.valueOf(region.getCodigoRegion());

        //le agregamos un cero si es menor que 10
        if (region.getCodigoRegion() < 10) {
            // Pads the region code to two digits: 5 becomes "05", while 13 stays "13".
            vRegion = "0" + String.valueOf(region.getCodigoRegion());
        } else {
            vRegion = String.valueOf(region.getCodigoRegion());
        }

        // With only the region known, the code is the region followed by three zeros; region 5
        // gives 05000.
        codigoSubdere.setText(vRegion + "000");

        Provincia provincia = ea.getLocalizacion().getProvinciaId();

        //verificamos si es null
        if (provincia == null) {
            // When the province is missing, the region-only code set above is kept.
            return;
        }

        //rescatamos el codigo de provincia
        String vProvincia = String.valueOf(provincia.getCodigoProvincia());

        // The province code is appended without padding, followed by two zeros; region 05 and
        // province 1 give 05100.
        codigoSubdere.setText(vRegion.concat(vProvincia + "00"));

        Comuna comuna = ea.getLocalizacion().getComunaId();

        //verificamos si es null
        if (comuna == null) {
            // When the commune is missing, the region-plus-province code is kept.
            return;
        }

        String vComuna = "";
        // Pads the commune code to two digits, the same way as the region.
        if (comuna.getCodigoComuna() < 10) {
            vComuna = "0" + String.valueOf(comuna.getCodigoComuna());
        } else {
            vComuna = String.valueOf(comuna.getCodigoComuna());
        }

        // Full trace: region 5, province 1 and commune 3 give "05" + "1" + "03", which is 05103.
        codigoSubdere.setText(vRegion.concat(vProvincia.concat(vComuna)));

    }

    /**
     * terminar, activar and desactivar have empty bodies, so this panel does nothing in those
     * lifecycle steps.
     */
    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
    }

    @Override
    public Object getComponenteImpresion() {
        // Returns an empty vector, so no component of this panel is handed over for printing.
        Vector v = new Vector();
        return v;
    }

    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia()
                .getEntidadArqueologica();
        // Checks only the entity's idNacional. Null or an exact empty string gives the message;
        // any other value, including one made only of spaces, returns null.
        if (ea.getIdNacional() == null || ea.getIdNacional().equals("")) {
            return "Debe ingresar el Identificador \u00danico Nacional";
        }
        return null;
    }

    public int getNumeroCorrelativo() {
        return numeroCorrelativo;
    }

    public void setNumeroCorrelativo(int numeroCorrelativo) {
        this.numeroCorrelativo = numeroCorrelativo;
    }
}
