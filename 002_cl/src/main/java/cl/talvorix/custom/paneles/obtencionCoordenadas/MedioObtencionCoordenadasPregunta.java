/*
 * Lets the user pick the medium or instrument used to obtain coordinates from a combo box. Only
 * when the chosen medium is "otro" can the user also type a description of up to 200 characters.
 * The combo's list, renderer and listener are set once in the constructor, while iniciar rebinds
 * both controls on each call to the medioObtencionId and especificarMedioObtencion properties of
 * the shared coordinate-obtaining record. Each combo action calls validarControles, which shows or
 * hides the description and clears it when hidden; iniciar also calls it after binding so that
 * visibility matches the loaded value. errorAlLlenar only demands that a medium be selected.
 */
package cl.talvorix.custom.paneles.obtencionCoordenadas;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.MedioObtencion;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.MedioObtencionRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class MedioObtencionCoordenadasPregunta extends AbstractPanelPregunta implements ActionListener {

    public MedioObtencionCoordenadasPregunta() {
        initComponents();
        // The maintained list of media is loaded into the combo here, once per panel instance,
        // rather than on every iniciar.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaMedioObtencionCoordenadas());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new MedioObtencionRenderer());
        comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);

        // Lets the popup show up to 100 entries before it needs to scroll.
        comboGenericoPreguntaPequena1.getCombobox().setMaximumRowCount(100);

    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // Dropping the old group first stops a second iniciar from stacking a new binding on the
        // same combo and text area.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;


        // The combo's selected item goes to medioObtencionId without a converter, so the record
        // receives the MedioObtencion object itself.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getObtencionCoordenadas(), "${medioObtencionId}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // The 200 matches setMaxValue(200) in initComponents. The final argument is false here,
        // where the description binding in FuenteYCaracteristicasPregunta passes true.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getObtencionCoordenadas(), "${especificarMedioObtencion}", preguntaDesarrolloReducida1, "${questionArea.text}", 200, false);
        grupo.addBinding(b);

        grupo.addBindingListener(this);
        grupo.bind();

        //obligarle a la lista que establezca correctamente los componentes
        validarControles();

    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        comboGenericoPreguntaPequena1.setEnabled(false);
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    /**
     * Only the combo is checked: a null medium yields the message, while an empty description for
     * "otro" is accepted.
     */
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        MedioObtencion seleccionadas = ea.getObtencionCoordenadas().getMedioObtencionId();

        if (seleccionadas == null) {
            return "Se debe seleccionar Medio de obtención de coordenadas";
        }
        return null;
    }

    /**
     * Reads the choice from the bound record, not from the combo, so it sees a new selection only
     * once the binding has written it to medioObtencionId. With no medium the description is
     * hidden. Otherwise it is visible only when getMedio equals "otro" ignoring case. For example,
     * "Otro" or "OTRO" shows it, while any other medium hides it and empties its text.
     */
    public void validarControles() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        if (ea.getObtencionCoordenadas().getMedioObtencionId() == null) {
            preguntaDesarrolloReducida1.setVisible(false);
            return;
        }
        MedioObtencion selectedItem = ea.getObtencionCoordenadas().getMedioObtencionId();
        if (selectedItem == null) {
            preguntaDesarrolloReducida1.setVisible(false);
            return;
        }
        boolean condicionTotal = selectedItem.getMedio().equalsIgnoreCase("otro");

        preguntaDesarrolloReducida1.setVisible(condicionTotal);
        if (!condicionTotal) {
            // Emptying the hidden text means a description typed for "otro" does not stay in the
            // control once another medium is chosen.
            preguntaDesarrolloReducida1.getQuestionArea().setText("");
        }
    }

    /**
     * Registered on the combo in the constructor, so each combo action reruns the visibility
     * rules.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        validarControles();
    }

    /**
     * The combo is always included. The description is added only when the combo's current item
     * has getMedio exactly equal to "Otro", a case-sensitive test made on the combo itself rather
     * than on the record.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();


        v.add(comboGenericoPreguntaPequena1);

        MedioObtencion tempo = (MedioObtencion) comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();


        if (tempo != null && tempo.getMedio().equals("Otro")) {
            v.add(preguntaDesarrolloReducida1);
        }

        return v;
    }
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena<MedioObtencion> comboGenericoPreguntaPequena1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;

    /**
     * Header, combo and description stack vertically, with an 18 px gap after the header. The
     * combo keeps its preferred width, followed by at least 320 px of trailing space, while the
     * header and description stretch from 493 px.
     */
    private void initComponents() {
        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        preguntaDesarrolloReducida1.setMaxValue(200);
        preguntaDesarrolloReducida1.setQuestion("Especificar otro medio o instrumento");

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        comboGenericoPreguntaPequena1.setText("Medio o instrumento (*)");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(320, Short.MAX_VALUE))
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(208, Short.MAX_VALUE)));
    }
}
