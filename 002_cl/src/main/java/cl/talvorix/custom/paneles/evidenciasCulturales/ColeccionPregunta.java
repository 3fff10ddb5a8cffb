/*
 * Shows the collection question as a combo for the collection type, plus a depositary-entity text
 * box and a description area that appear only while the chosen type reads "sí". The constructor
 * loads the combo and registers the panel as its action listener. iniciar then binds the three
 * inputs to the current entity's EvidenciasCulturales and calls validarControles. After that,
 * every combo change calls validarControles again to show, hide and clear the dependent inputs.
 * iniciar must run before the panel is usable, because the binding group and the entity are only
 * read there.
 */
package cl.talvorix.custom.paneles.evidenciasCulturales;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.TipoColeccion;
import cl.talvorix.custom.renderers.TipoColeccionRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ColeccionPregunta extends AbstractPanelPregunta implements ActionListener {

    /** Creates new form ColeccionPregunta */
    public ColeccionPregunta() {
        // initComponents must run first, since the next lines use the combo it creates.
        initComponents();
        // Fills the combo with the catalogue of collection types taken from the application
        // singleton; the first argument is passed as null.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaTipoColeccion());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoColeccionRenderer());
        // With this panel as listener, each action event from the combo calls actionPerformed and
        // so validarControles.
        comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);
    }

    @SuppressWarnings({"unchecked", "static-access"})
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida();
        cuadroTextoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        preguntaDesarrolloReducida1.setLabelText("Descripci\u00f3n de la colecci\u00f3n");
        // This 200 limit matches the maximum given to the description binding in iniciar.
        preguntaDesarrolloReducida1.setMaxValue(200);
        preguntaDesarrolloReducida1.setQuestion("Descripcion de la colecci\u00f3n");

        cuadroTextoPreguntaPequena1.setText("Entidad depositaria");

        comboGenericoPreguntaPequena1.setText("\u00bfPertenece a una colecci\u00f3n?");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE));
        // The vertical order is header, combo, depositary-entity box, then description. The header
        // is fixed at 112 pixels and the trailing container gap absorbs any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(123, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // The old group is unbound before it is replaced, so its bindings do not keep linking the
        // controls to a previous entity when iniciar is called again.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        // The combo's selected item is bound straight to tipoColeccion with no converter, so the
        // combo items must be the same TipoColeccion objects the entity property holds.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getEvidenciasCulturales(), "${tipoColeccion}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // The depositary-entity text is limited to 50 characters. The final flag is false here,
        // while the description binding passes true.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getEvidenciasCulturales(), "${entidadDepositaria}", cuadroTextoPreguntaPequena1, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getEvidenciasCulturales(), "${descripcionColeccion}", preguntaDesarrolloReducida1, "${questionArea.text}", 200, true);
        grupo.addBinding(b);

        // The listener is registered before bind, so it is in place when bind first copies the
        // values.
        grupo.addBindingListener(this);
        grupo.bind();
        // This is called after bind so that visibility reflects the value just loaded from the
        // entity, not the combo's earlier state.
        validarControles();
    }

    public void terminar() {
    }

    public void activar() {
    }

    public void desactivar() {
        comboGenericoPreguntaPequena1.setEnabled(false);
        cuadroTextoPreguntaPequena1.setEnabled(false);
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    public String errorAlLlenar() {
        return null;
    }

    /**
     * Reads the type from the entity, not from the combo. With no type, or with a type other than
     * "sí" (compared ignoring case), both dependent inputs are hidden and their text is emptied.
     * For example, choosing "No" makes condicionTotal false, hides both inputs and sets both texts
     * to "".
     */
    public void validarControles() {

        EvidenciasCulturales loc = Arqueo.getInstancia().getEntidadArqueologica().getEvidenciasCulturales();
        TipoColeccion tp = loc.getTipoColeccion();
        if (tp == null) {
            cuadroTextoPreguntaPequena1.setVisible(false);
            // The text is cleared as well as hidden, so a hidden field does not keep an answer
            // typed under an earlier choice.
            cuadroTextoPreguntaPequena1.getCuadroTexto().setText("");
            preguntaDesarrolloReducida1.getQuestionArea().setText("");
            preguntaDesarrolloReducida1.setVisible(false);
            return;
        }

        // Needs getTipoColeccion to be non-null on a non-null type. Because equalsIgnoreCase is
        // used, "Sí" and "sí" both count as the showing case.
        boolean condicionTotal = tp.getTipoColeccion().equalsIgnoreCase("sí");
        cuadroTextoPreguntaPequena1.setVisible(condicionTotal);
        preguntaDesarrolloReducida1.setVisible(condicionTotal);


        // Text is cleared only when the answer is not "sí"; with "sí", any text already entered
        // stays.
        if (!condicionTotal) {
            cuadroTextoPreguntaPequena1.getCuadroTexto().setText("");
            preguntaDesarrolloReducida1.getQuestionArea().setText("");
        }
    }

    /**
     * Builds the print list from the combo's current selection. The combo is always included, and
     * the two dependent inputs are added only when that selection is the "Sí" type.
     */
    public Object getComponenteImpresion() {
        java.util.Vector v = new java.util.Vector();
        v.add(comboGenericoPreguntaPequena1);
        // The cast relies on every combo item being a TipoColeccion, as loaded in the constructor.
        TipoColeccion tempo = (TipoColeccion) comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();
        if (tempo != null && tempo.getTipoColeccion().equalsIgnoreCase("Sí")) {
            v.add(cuadroTextoPreguntaPequena1);
            v.add(preguntaDesarrolloReducida1);
        }

        return v;
    }

    // <editor-fold defaultstate="collapsed" desc=" Variables ">
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>

    public void actionPerformed(ActionEvent e) {
        // Runs on each combo action event, keeping the dependent inputs in step with the
        // selection.
        validarControles();
    }
}
