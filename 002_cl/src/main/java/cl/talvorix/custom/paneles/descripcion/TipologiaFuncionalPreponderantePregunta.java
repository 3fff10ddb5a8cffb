package cl.talvorix.custom.paneles.descripcion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;
import cl.talvorix.controles.listaConPrioridad.ListaConPrioridad;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.TipologiaFuncionalRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Question panel for the predominant functional typology. It has a two-list picker of typologies,
 * an observations text limited to 200 characters and three attachments, all tied to the entity's
 * Descripcion.
 */
public class TipologiaFuncionalPreponderantePregunta extends AbstractPanelPregunta{
        
    private AdjuntarArchivo adjuntarArchivo1;
    private AdjuntarArchivo adjuntarArchivo2;
    private AdjuntarArchivo adjuntarArchivo3;
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ListaConPrioridad listaConPrioridad1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;

    /**
     * Constructor.
     */
    public TipologiaFuncionalPreponderantePregunta(){
        this.initComponents();
        // Both lists get empty models so the panel can be shown before iniciar runs. iniciar
        // replaces both models with the loaded data.
        this.listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector());
        this.listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector());
    }
    
    /**
     * Ubicacion de los componentes.
     */
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        listaConPrioridad1 = new ListaConPrioridad();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();
        adjuntarArchivo1 = new AdjuntarArchivo();
        adjuntarArchivo2 = new AdjuntarArchivo();
        adjuntarArchivo3 = new AdjuntarArchivo();

        setBorder(null);
        setOpaque(false);
        
        cabeceraPregunta1.setBorder(null);
        
        // Keep this limit equal to the 200 passed to the observations binding in iniciar.
        preguntaDesarrolloReducida1.setMaxValue(200);
        preguntaDesarrolloReducida1.setQuestion("Observaciones a la funcionalidad del contexto");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(listaConPrioridad1, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
                .addContainerGap()
            )
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 544, Short.MAX_VALUE)
                .addContainerGap()
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(189, Short.MAX_VALUE)
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(189, Short.MAX_VALUE)
            )
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(189, Short.MAX_VALUE)
            )
        );
         // The priority list is fixed at 218 pixels high, while the header may stretch.
         layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 218, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

				.addComponent(adjuntarArchivo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

				.addComponent(adjuntarArchivo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)

				.addComponent(adjuntarArchivo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(17,17,17)
			)
		);
    }
        
    /** 
     * Reinicia el binding y lo configura con la información que se requiere.
     */
    @Override
    public void iniciar(){
        
        //Cargo el título de la pregunta
        PanelPreguntaUtil.initPanelPregunta(this.cabeceraPregunta1,this.nodo);
        
        //Destructor de binding
        if(grupo != null)
            grupo.unbind(); 
        
        // The current entity is read on every call, so calling iniciar again shows whichever
        // entity is loaded at that moment.
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        
        //Aquí se agregan las tipologias funcionales de la base de datos.
        List<TipologiaFuncional> disponibles = 
                (Arqueo.getInstancia()).getMantenedorUtil()
                    .getListaTipologiaFuncionalPreponderante();
        // The cast assumes the entity keeps its selected typologies in a List. errorAlLlenar
        // counts this same collection, not the list model.
        List<TipologiaFuncional> seleccionadas = 
                (List<TipologiaFuncional>) ea.getDescripcion()
                    .getTipologiaFpCollection();
        
        //Elimino de la lista los que estan seleccionados, para que salgan solo
        //los disponibles.
        disponibles.removeAll(seleccionadas);
        
        // removeAll above matches by equals and changes the catalogue list in place. A selected
        // typology that is not equal to its catalogue entry would show in both lists.
        listaConPrioridad1.getListaDisponibles()
                .setModel(new ModeloListaVector(disponibles));
        listaConPrioridad1.getListaSeleccionadas()
                .setModel(new ModeloListaVector(seleccionadas));
        
        //Para actualizar los tickets cuando se agregan o remueven elementos
        //de la lista.
        listaConPrioridad1.getListaSeleccionadas().getModel()
                .addListDataListener(new ListDataListener() {

            // The listener goes on the model created just above. Because each call builds a new
            // model, repeated calls do not pile listeners onto one model.
            public void intervalAdded(ListDataEvent e) {
                (Arqueo.getInstancia()).getMenuArbol().actualizaTickets();
            }

            public void intervalRemoved(ListDataEvent e) {
                (Arqueo.getInstancia()).getMenuArbol().actualizaTickets();
            }

            // Changes that are neither additions nor removals do not refresh the tickets.
            public void contentsChanged(ListDataEvent e) {}
        });
        
        // Renderers are set again on every call, and both lists use the same renderer type.
        this.listaConPrioridad1.getListaSeleccionadas()
                .setCellRenderer(new TipologiaFuncionalRenderer());
        
        this.listaConPrioridad1.getListaDisponibles()
                .setCellRenderer(new TipologiaFuncionalRenderer());
        
        //Se crea un binding nuevo para agregarle las cosas que necesita en el
        //panel.
        this.grupo = new BindingGroup();
        AutoBinding b = null;
        
        // Each attachment control's bytes are bound to its own property of Descripcion. The three
        // bindings differ only in property and control.
        b = UtilidadesBinding.getBindingTextoSinConversor(
                ea.getDescripcion(), 
                "${adjuntoObservacionesFc}",
                adjuntarArchivo1, 
                "${bytes}");
        this.grupo.addBinding(b);
        
        b = UtilidadesBinding.getBindingTextoSinConversor(
                ea.getDescripcion(), 
                "${adjuntoObservacionesFc2}",
                adjuntarArchivo2, 
                "${bytes}");
        this.grupo.addBinding(b);
        
        b = UtilidadesBinding.getBindingTextoSinConversor(
                ea.getDescripcion(), 
                "${adjuntoObservacionesFc3}",
                adjuntarArchivo3, 
                "${bytes}");
        this.grupo.addBinding(b);
        
        // The 200 here matches setMaxValue(200) on the control, so change both together.
        b = UtilidadesBinding.getBindingTextoConMaximo(
                ea.getDescripcion(), 
                "${observacionesFuncionalidadContexto}",
                preguntaDesarrolloReducida1, 
                "${questionArea.text}", 
                200,
                true);
        this.grupo.addBinding(b);
        
        //Dejo los listener preparados para activar los tickets.
        this.grupo.addBindingListener(this);
        // The listener is registered before bind so no event raised by binding is missed.
        this.grupo.bind();
    }
    
    /** 
     * Termina el proceso del panel, se espera que se guarde el binding,
     * deshabilite los tickets, etc.
     */
    @Override
    public void terminar(){}
    
    /** 
     * Para activar el panel. El proceso es activar el panel y completar lo que
     * falte para que el binding pueda volver a ser usado. Por ejemplo se pueden
     * volver a activar y configurar los tickets.
     */
    @Override
    public void activar(){}

    /**
     * Acción que se toma cuando se deshabilita el panel, es decir, cuando 
     * alguien recorre el árbol, pasa por un nodo inactivo. Generalmente se 
     * deshabilitan los tickets del panel, se deshabilita el panel.
     */
    @Override
    public void desactivar() {
        // This only disables the controls. activar is empty, so nothing in this class enables them
        // again.
        this.listaConPrioridad1.setEnabled(false);
        this.preguntaDesarrolloReducida1.setEnabled(false);
        this.adjuntarArchivo1.setEnabled(false);
        this.adjuntarArchivo2.setEnabled(false);
        this.adjuntarArchivo3.setEnabled(false);
    }
    
    /**
     * Acción que se toma cuando se quiere chequear el panel para ver si los
     * datos llenados por el usuario son correctos. En este caso se verifica
     * que se haya seleccionado al menos una tipología.
     */
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        List<TipologiaFuncional> seleccionadas = 
                (List<TipologiaFuncional>) ea.getDescripcion()
                    .getTipologiaFpCollection();
        
        String errores = "";
        // Assumes the collection is not null. An empty selection is the only error reported, and a
        // null return means the panel is valid.
        if (seleccionadas.size() == 0)
            errores += "Se debe seleccionar una tipologia";
        
        if (errores.equals(""))
            return null;
        else
            return errores;        
    }

    /**
     * Retorna el componente con que se imprime el panel, puede ser una
     * tabla de información o combinaciones en vectores con preguntas pequeñas
     * y preguntas de desarrollo.
     * @return componente de impresión.
     */
    @Override
    public Object getComponenteImpresion() {
        // Only the list and then the observations question are printed. The attachments are left
        // out.
        Vector v = new Vector();
        v.add(this.listaConPrioridad1);
        v.add(this.preguntaDesarrolloReducida1);
        return v;
    }
}
