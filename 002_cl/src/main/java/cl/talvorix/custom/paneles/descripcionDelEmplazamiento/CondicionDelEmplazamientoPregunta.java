package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.listaConPrioridad.ListaConPrioridad;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.custom.listeners.ActualizaTicketsDataListener;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.CondicionDelEmplazamientoRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;

/**
 * Panel to pick emplacement conditions from a catalogue with a two-list picker. Unlike the other
 * panels it creates no BindingGroup, and the selected list model is built from the entity's
 * collection.
 */
public class CondicionDelEmplazamientoPregunta extends AbstractPanelPregunta{
    
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ListaConPrioridad listaConPrioridad1;

    /**
     * Constructor.
     */
    public CondicionDelEmplazamientoPregunta(){
        this.initComponents();
        // Empty models let the panel be shown before iniciar runs, which replaces both.
        this.listaConPrioridad1.getListaSeleccionadas()
                .setModel(new ModeloListaVector());
        this.listaConPrioridad1.getListaDisponibles()
                .setModel(new ModeloListaVector());
    }
    
    /**
     * Ubicacion de los componentes.
     */
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        listaConPrioridad1 = new ListaConPrioridad();

        setBorder(null);
        setOpaque(false);
        
        cabeceraPregunta1.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The list is fixed at 387 wide, and only the header widens with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 387, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
        );
         // Preferred height is 83 + 18 + 128 + 137 = 366 pixels. Only the final gap can grow.
         layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
				.addGap(18,18,18)

				.addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)

				.addContainerGap(137, Short.MAX_VALUE)
			)
		);
        
    }
    
    /** 
     * Reinicia el binding y lo configura con la información que se requiere.
     */
    @Override
    public void iniciar(){
        
        //Cargo el título de la pregunta
        PanelPreguntaUtil.initPanelPregunta(this.cabeceraPregunta1, this.nodo);
        
        //Destructor de binding
        if(this.grupo != null)
            this.grupo.unbind();   
        
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        
        //Aquí se agregan las condiciones del emplazamiento de la base de datos.
        List<CondicionEmplazamiento> disponibles = 
                Arqueo.getInstancia().getMantenedorUtil()
                    .getListaCondicionDelEmplazamiento();
        // The cast assumes the entity keeps its conditions in a List. errorAlLlenar counts this
        // same collection, not the list model.
        List<CondicionEmplazamiento> seleccionadas = 
                (List<CondicionEmplazamiento>) ea.getDescripcionAmbiental()
                    .getCondicionEmplazamientoCollection();
        
        //Elimino de la lista los que estan seleccionados, para que salgan solo
        //los disponibles.
        disponibles.removeAll(seleccionadas);
        
        // removeAll above matches by equals and changes the catalogue list in place. A selected
        // condition not equal to its catalogue entry would show in both lists.
        this.listaConPrioridad1.getListaDisponibles()
                .setModel(new ModeloListaVector(disponibles));
        this.listaConPrioridad1.getListaSeleccionadas()
                .setModel(new ModeloListaVector(seleccionadas));
        
        // Renderers are set again on every call, on both lists.
        this.listaConPrioridad1.getListaSeleccionadas()
                .setCellRenderer(new CondicionDelEmplazamientoRenderer());
        
        this.listaConPrioridad1.getListaDisponibles()
                .setCellRenderer(new CondicionDelEmplazamientoRenderer());
        
        //Para actualizar los tickets cuando se agregan o remueven elementos
        //de la lista.
        this.listaConPrioridad1.getListaDisponibles().getModel()
                .addListDataListener(new ActualizaTicketsDataListener());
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
        // This only disables the list. activar is empty, so nothing in this class enables it
        // again.
        this.listaConPrioridad1.setEnabled(false);
    }
    
    /**
     * Acción que se toma cuando se quiere chequear el panel para ver si los
     * datos llenados por el usuario son correctos. En este caso se verifica
     * que se haya seleccionado al menos una condición del emplazamiento.
     */
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        List<CondicionEmplazamiento> seleccionadas = 
                (List<CondicionEmplazamiento>) ea.getDescripcionAmbiental()
                    .getCondicionEmplazamientoCollection();
        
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
        // Only the picker is printed.
        Vector v = new Vector();
        v.add(this.listaConPrioridad1);
        return v;
    }
    
}
