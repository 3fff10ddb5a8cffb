/*
 * Builds a question panel on whether the site is a historic monument, with follow-up fields for
 * decree, decree type and registration date. iniciar binds the four controls to properties of the
 * current entity's conservacion object, and a selection in the monument combo runs
 * actionPerformed, which reads the bound value and shows the follow-up fields only for "sí". The
 * date field is not typed: pressing the mouse on it calls mostrarFecha, which opens
 * DialogoFechaRegistro, range-checks the returned day, month and year and writes them as
 * day/month/year text that the binding carries to fechaRegistro.
 */
package cl.talvorix.custom.paneles.conservacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.ComboPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.paneles.identificacion.DialogoFechaRegistro;
import cl.talvorix.custom.renderers.TipoMonumentoHistoricoRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class MonumentoHistoricoPregunta extends AbstractPanelPregunta implements ActionListener {

    /**
     * Hold the parts of the last date returned by the dialog as text; they are set before the
     * range checks, so they keep a rejected date's values even when the field is cleared.
     */
    public String año, mes, dia;

    public MonumentoHistoricoPregunta() {
        this.initComponents();
        // Monument answers and decree types come from the application's MantenedorUtil lists; only
        // the monument combo gets an action listener, so choosing a decree type does not change
        // visibility.
        this.comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaMonumentoHistorico());
        this.comboTipoDecreto.iniciar("", Arqueo.getInstancia().getMantenedorUtil().getListaTipoDecreto());
        this.comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoMonumentoHistoricoRenderer());
        this.comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);
        this.comboTipoDecreto.getCombobox().setRenderer(new TipoDecretoRenderer());
        // Any mouse press on the date text box opens the date dialog.
        this.fechaRegistro3.getCuadroTexto().addMouseListener(new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent evt) {
                mostrarFecha();
            }
        });
    }

    public void mostrarFecha() {
        // getFechasDeRegistro is read once setVisible returns; a null result clears the date field
        // and leaves año, mes and dia unchanged.
        DialogoFechaRegistro dialogo = new DialogoFechaRegistro(Arqueo.getInstancia().getPantallaPrincipal(), true);
        dialogo.setLocationRelativeTo(null);
        dialogo.iniciar();
        dialogo.pack();
        dialogo.setVisible(true);
        if (dialogo.getFechasDeRegistro() == null) {
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }
        this.año = String.valueOf(dialogo.getFechasDeRegistro().getAño());
        this.mes = String.valueOf(dialogo.getFechasDeRegistro().getMes());
        this.dia = String.valueOf(dialogo.getFechasDeRegistro().getDia());


        // Only plain ranges are checked: day 1 to 31, month 1 to 12, year at least 1. A day past
        // the month's end, such as 31 with month 2, is refused by DialogoFechaRegistro.
        if (dialogo.getFechasDeRegistro().getDia() > 31) {
            // Each failed check clears the box and returns at once, so the box ends up holding
            // either a date within these ranges or nothing.
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }
        if (dialogo.getFechasDeRegistro().getMes() > 12) {
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }
        if (dialogo.getFechasDeRegistro().getAño() <= 0) {
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }
        if (dialogo.getFechasDeRegistro().getMes() <= 0) {
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }
        if (dialogo.getFechasDeRegistro().getDia() <= 0) {
            this.fechaRegistro3.getCuadroTexto().setText("");
            return;
        }


        // Numbers are joined without padding: day 5, month 3, year 1998 give "5/3/1998".
        this.fechaRegistro3.getCuadroTexto().setText(this.dia + "/" + this.mes + "/" + this.año);
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // Unbinding the old group first keeps repeated iniciar calls from leaving two live sets of
        // bindings on the same controls.
        if (grupo != null) {
            grupo.unbind();
        }

        grupo = new BindingGroup();

        AutoBinding b = null;

        // The monument answer is bound to the entity without a converter; getComponenteImpresion
        // later casts the combo's selection to TipoMonumentoHistorico.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getConservacion(), "${tipoMonumentoHistorico}", this.comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getConservacion(), "${tipoDecreto}", this.comboTipoDecreto, "${combobox.selectedItem}");
        grupo.addBinding(b);
        
        // Decree and date text are each limited to 50 characters; the date box is filled by
        // mostrarFecha, so its text reaches fechaRegistro through this binding.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getConservacion(), "${decreto}", this.cuadroTextoPreguntaPequena1, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getConservacion(), "${fechaRegistro}", this.fechaRegistro3, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        grupo.addBindingListener(this);

        // No visibility update follows bind, so the follow-up fields keep their current visibility
        // until the monument combo fires an action.
        grupo.bind();
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Only the monument combo and decree text are disabled; the decree type combo and date box
        // stay enabled.
        this.comboGenericoPreguntaPequena1.setEnabled(false);
        this.cuadroTextoPreguntaPequena1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        return null;
    }

    @Override
    public Object getComponenteImpresion() {
        // Prints the monument combo and, for a "sí" answer in any case, the decree text; decree
        // type and date are not included.
        Vector v = new Vector();
        v.add(this.comboGenericoPreguntaPequena1);
        TipoMonumentoHistorico tempo = (TipoMonumentoHistorico) this.comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();
        if (tempo != null) {
            if (tempo.getTipoMonumentoHistorico().equalsIgnoreCase("sí")) {
                v.add(this.cuadroTextoPreguntaPequena1);
            }
        }
        return v;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Reads the answer from the entity, not from the event: null, "no" or any value other than
        // "sí" (case ignored) hide all three follow-up fields, and only "sí" shows them. Hidden
        // fields keep their text.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        TipoMonumentoHistorico tmh = ea.getConservacion().getTipoMonumentoHistorico();
        if (tmh == null) {
            cuadroTextoPreguntaPequena1.setVisible(false);
            comboTipoDecreto.setVisible(false);            
            fechaRegistro3.setVisible(false);
            return;
        }
        if (tmh.getTipoMonumentoHistorico().equalsIgnoreCase("no")) {
            cuadroTextoPreguntaPequena1.setVisible(false);
            comboTipoDecreto.setVisible(false);
            fechaRegistro3.setVisible(false);
        } else if (tmh.getTipoMonumentoHistorico().equalsIgnoreCase("sí")) {
            cuadroTextoPreguntaPequena1.setVisible(true);
            comboTipoDecreto.setVisible(true);
            fechaRegistro3.setVisible(true);
        } else {
            cuadroTextoPreguntaPequena1.setVisible(false);
            comboTipoDecreto.setVisible(false);
            fechaRegistro3.setVisible(false);
        }

        // After the visibility change, the decree box gets a fresh look-and-feel delegate and a
        // repaint request.
        this.cuadroTextoPreguntaPequena1.updateUI();
        this.cuadroTextoPreguntaPequena1.repaint();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        comboTipoDecreto = new ComboPreguntaPequena();
        fechaRegistro3 = new CuadroTextoPreguntaPequena();

        setOpaque(false);

        cuadroTextoPreguntaPequena1.setText("Decreto");

        comboGenericoPreguntaPequena1.setText("¿Es un Monumento Histórico?");

        comboTipoDecreto.setText("Tipo Decreto");

        fechaRegistro3.setText("Fecha registro");

        // Horizontally the header stretches from 493 pixels, and the decree and date boxes are
        // fixed at 182 pixels wide.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(311, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboTipoDecreto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addComponent(fechaRegistro3, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Vertical order is header (65 pixels), monument combo, decree box, decree type combo,
        // then date box, with the two boxes each 59 pixels high.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboTipoDecreto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(fechaRegistro3, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(144, Short.MAX_VALUE))
        );
    }
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena<TipoMonumentoHistorico> comboGenericoPreguntaPequena1;
    /**
     * Declared with the raw ComboPreguntaPequena type; its selection is bound to tipoDecreto.
     */
    private ComboPreguntaPequena comboTipoDecreto;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private CuadroTextoPreguntaPequena fechaRegistro3;
}
