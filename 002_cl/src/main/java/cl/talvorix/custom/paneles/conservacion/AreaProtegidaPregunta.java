/*
 * Builds a question panel on whether the archaeological site lies in a protected area, with an
 * area combo, an instrument-of-protection combo and two text areas. iniciar binds all four
 * controls to properties of the current entity's conservacion object, and any action on either
 * combo runs validarControles, which reads those entity values back and shows, hides or clears the
 * dependent controls. The instrument combo and the area name appear only when the area answer is
 * "sí", and the "other instrument" text only when the instrument is "otro". getComponenteImpresion
 * applies similar rules to the combo selections to choose which controls are printed.
 */
package cl.talvorix.custom.paneles.conservacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.TipoAreaProtegidaRenderer;
import cl.talvorix.custom.renderers.TipoInstrumentoProteccionRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class AreaProtegidaPregunta extends
        AbstractPanelPregunta implements ActionListener{

    public AreaProtegidaPregunta() {
        this.initComponents();
        // Both combos are filled from lists held by the application's MantenedorUtil; the
        // renderers set below control how each list entry is drawn.
        this.comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaTipoAreaProtegida());
        this.comboGenericoPreguntaPequena2.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaInstrumentoProteccion());	
        this.comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoAreaProtegidaRenderer());
        // Both combos route their action events to actionPerformed, so each selection change
        // re-runs validarControles.
        this.comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);	
        this.comboGenericoPreguntaPequena2.getCombobox().setRenderer(new TipoInstrumentoProteccionRenderer());
        this.comboGenericoPreguntaPequena2.getCombobox().addActionListener(this);
    }


    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // Dropping the previous group before building a new one keeps repeated iniciar calls from
        // leaving two live sets of bindings on the same controls.
        if (grupo != null) {
            grupo.unbind();
        }

        grupo = new BindingGroup();

        AutoBinding b = null;

        // The area combo's selected item is tied to tipoAreaProtegida with no converter;
        // validarControles reads the answer from this property, while getComponenteImpresion casts
        // the combo's own selection to TipoAreaProtegida.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getConservacion(), "${tipoAreaProtegida}", this.comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getConservacion(), "${tipoInstrumentoProteccion}", this.comboGenericoPreguntaPequena2, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // The 255-character limit matches the setMaxValue given to this control in initComponents;
        // the area name below uses 400 in both places.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getConservacion(), "${otroInstrumentoProteccion}", this.otroIntrumentoPreguntaReducida, "${questionArea.text}", 255, true);
        grupo.addBinding(b);


        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getConservacion(), "${nombreAreaProtegida}", this.preguntaDesarrolloReducida2, "${questionArea.text}", 400, true);
        grupo.addBinding(b);

		
        // Registers this panel for the group's binding events before bind is called.
        grupo.addBindingListener(this);


        // Controls are bound first and validarControles runs afterwards, so what is shown or
        // hidden matches the entity values just loaded.
        grupo.bind();
        this.validarControles();
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Only the four input controls are disabled; the header is left untouched.
        this.comboGenericoPreguntaPequena1.setEnabled(false);
        this.comboGenericoPreguntaPequena2.setEnabled(false);
        this.otroIntrumentoPreguntaReducida.setEnabled(false);
        this.preguntaDesarrolloReducida2.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // A null result means this panel reports no fill-in error.
        return null;
    }

    
    /**
     * Works in three levels, each returning early: no area answer, an answer other than "sí", and
     * no instrument chosen. Whenever a control is hidden its text is emptied, and the instrument
     * combo goes back to index 0, so hidden fields carry no leftover input.
     */
    public void validarControles() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        TipoAreaProtegida tap = ea.getConservacion().getTipoAreaProtegida();
        if(tap == null) {
            this.comboGenericoPreguntaPequena2.setVisible(false);
            this.otroIntrumentoPreguntaReducida.setVisible(false);
            this.preguntaDesarrolloReducida2.setVisible(false);
            this.otroIntrumentoPreguntaReducida.getQuestionArea().setText("");
            this.preguntaDesarrolloReducida2.getQuestionArea().setText("");
            this.comboGenericoPreguntaPequena2.getCombobox().setSelectedIndex(0);
            return;
        }
        TipoAreaProtegida selectedItem = tap;
        // Case is ignored, so "Sí" or "SÍ" count as yes; any other value, including "No", takes
        // the branch below.
        boolean condicionTotal = selectedItem.getTipoAreaProtegida().equalsIgnoreCase("sí");
        this.comboGenericoPreguntaPequena2.setVisible(condicionTotal);
        if(!condicionTotal) {
            this.otroIntrumentoPreguntaReducida.getQuestionArea().setText("");
            this.preguntaDesarrolloReducida2.getQuestionArea().setText("");
            this.otroIntrumentoPreguntaReducida.setVisible(false);
            this.preguntaDesarrolloReducida2.setVisible(false);
            this.comboGenericoPreguntaPequena2.getCombobox().setSelectedIndex(0);
            return;
        } else {
            // The area name is shown for every yes answer, whatever instrument is chosen.
            preguntaDesarrolloReducida2.setVisible(true);
        }
        TipoInstrumentoProteccion tip = ea.getConservacion().getTipoInstrumentoProteccion();
        // With no instrument chosen, the "other instrument" area keeps whatever visibility it
        // already had.
        if(tip == null) {
            return;
        }
        String selectedItem2 = tip.getTipoInstrumentoProteccion();
        // condicionTotal2 is true only when the instrument is "otro" in any case and is not the
        // placeholder option. For example "Otro" gives condicion3 false and condicion4 false, so
        // the area is shown; any other instrument makes condicion4 true, hiding the area and
        // clearing its text.
        boolean condicion3 = selectedItem2.equalsIgnoreCase(Constantes.SELECCIONE_UNA_OPCION);
        boolean condicion4 = !selectedItem2.equalsIgnoreCase("otro");
        boolean condicionTotal2 = !condicion3 && !condicion4;
        this.otroIntrumentoPreguntaReducida.setVisible(condicionTotal2);
        if(!condicionTotal2) {
            this.otroIntrumentoPreguntaReducida.getQuestionArea().setText("");
        }

    }
	
    @Override
    public Object getComponenteImpresion() {
        // Collects controls in print order: the area combo, then for a "Sí" answer in any case the
        // instrument combo and the area name, then the other-instrument area when the instrument
        // is exactly "Otro". Unlike validarControles, it reads the combos' current selections, not
        // the entity.
        Vector v = new Vector();
        v.add(this.comboGenericoPreguntaPequena1);
        TipoAreaProtegida tempo = (TipoAreaProtegida)this.comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();
        if (tempo != null) {
            if (tempo.getTipoAreaProtegida().equalsIgnoreCase("Sí")) {
                v.add(this.comboGenericoPreguntaPequena2);
                v.add(this.preguntaDesarrolloReducida2);
                TipoInstrumentoProteccion tempo2 = (TipoInstrumentoProteccion) this.comboGenericoPreguntaPequena2.getCombobox().getSelectedItem();
                if (tempo2 != null) {
                    if (tempo2.getTipoInstrumentoProteccion().equals("Otro")) {
                        v.add(this.otroIntrumentoPreguntaReducida);
                    }
                }
            }
        }
        return v;
    }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Reached from either combo; the event itself is not inspected.
            validarControles();
        }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        otroIntrumentoPreguntaReducida = new PreguntaDesarrolloReducida();
        preguntaDesarrolloReducida2 = new PreguntaDesarrolloReducida();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        comboGenericoPreguntaPequena2 = new ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        // Limits match the ones passed to the text bindings in iniciar: 255 here and 400 for the
        // area name.
        otroIntrumentoPreguntaReducida.setMaxValue(255);
        otroIntrumentoPreguntaReducida.setQuestion("Otro instrumento protección");

        preguntaDesarrolloReducida2.setMaxValue(400);
        preguntaDesarrolloReducida2.setQuestion("Nombre / código area protegida");

        comboGenericoPreguntaPequena1.setText("¿Está ubicado en un área protegida?");

        comboGenericoPreguntaPequena2.setText("Instrumento de protección");

        // Horizontally the header and both text areas stretch from 510 pixels, while the
        // instrument combo keeps a fixed 369-pixel width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(otroIntrumentoPreguntaReducida, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
            .addComponent(preguntaDesarrolloReducida2, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(303, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena2, GroupLayout.PREFERRED_SIZE, 369, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(141, Short.MAX_VALUE))
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 510, Short.MAX_VALUE)
        );
        // Vertically the order is header (fixed 72 pixels), area combo, instrument combo,
        // other-instrument area, then the area name; getComponenteImpresion instead puts the name
        // before the other-instrument area.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(comboGenericoPreguntaPequena2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(otroIntrumentoPreguntaReducida, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(preguntaDesarrolloReducida2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(89, Short.MAX_VALUE))
        );
    }
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    /**
     * Declared with a raw type, so its selection is cast to TipoAreaProtegida where it is read.
     */
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private ComboGenericoPreguntaPequena<TipoInstrumentoProteccion> comboGenericoPreguntaPequena2;
    private PreguntaDesarrolloReducida otroIntrumentoPreguntaReducida;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida2;
}
