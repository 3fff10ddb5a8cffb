package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.crud.CubiertaYCoberturaNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.cubiertaVegetacional.CubiertaVegetacionalAAET;
import cl.talvorix.custom.paneles.agregarEditar.cubiertaVegetacional.CubiertaVegetacionalRAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * Panel with an add/edit table of vegetation cover and coverage rows, backed by the entity's
 * DescripcionAmbiental collection. At least one row is required.
 */
public class CubiertaVegetacionalPregunta extends AbstractPanelPregunta{

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private TablaAgregarEditar<CubiertaYCobertura> tablaAgregarEditar;
            
    /**
     * Constructor.
     */
    public CubiertaVegetacionalPregunta() {
        this.initComponents();
        
        // The add/edit action, row renderer and CRUD notifier are wired once here. iniciar only
        // swaps the data, headers and titles.
        AbstractAccionAgregarEditarTabla x = 
                new CubiertaVegetacionalAAET();
        this.tablaAgregarEditar.setAgregarParaTabla(x);
        
        this.tablaAgregarEditar.setRenderer(
                CubiertaYCobertura.class,
                new CubiertaVegetacionalRAET());
        
        this.tablaAgregarEditar.getTm();
        
        List<String> a = new ArrayList<String>();
        a.add("Cubierta Vegetacional");
        a.add("Cobertura Vegetacional");
        // Starts with an empty list so the table has its two columns before iniciar. The header
        // names must stay the same as those in iniciar.
        this.tablaAgregarEditar.setTableModel(new ArrayList<CubiertaYCobertura>(), 
                a);
        UtilidadesTabla.fijarCabeceraMultilinea(
                    this.tablaAgregarEditar.getTabla());
        this.tablaAgregarEditar.setNotificarCrud(new CubiertaYCoberturaNotificarCrud());
    }

    /**
     * Ubicacion de los componentes.
     */
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        tablaAgregarEditar = new TablaAgregarEditar<CubiertaYCobertura>();
                
        setBorder(null);
        setOpaque(false);
        
        cabeceraPregunta1.setBorder(null);
        
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(tablaAgregarEditar, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
			.addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
		);
        layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(tablaAgregarEditar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(23, Short.MAX_VALUE)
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
        
        DescripcionAmbiental dda = (Arqueo.getInstancia()).
                getEntidadArqueologica().getDescripcionAmbiental();
        // The cast assumes a List, and the collection is not checked for null here, unlike in
        // errorAlLlenar.
        List<CubiertaYCobertura> cyc = 
                (List<CubiertaYCobertura>) dda.getCubiertaYCoberturaCollection();
        List<String> a = new ArrayList<String>();
        a.add("Cubierta Vegetacional");
        a.add("Cobertura Vegetacional");
        
        // Replaces the table model with the entity's collection on every call.
        this.tablaAgregarEditar.setTableModel(cyc, a);
        this.tablaAgregarEditar.setHeaders(a);
        this.tablaAgregarEditar.setTituloAgregar("Agregar");
        this.tablaAgregarEditar.setTituloEditar("Editar");
        // The add/edit dialog is sized 420 by 280 pixels.
        this.tablaAgregarEditar.setDimensionAgregarEditar(new Dimension(420, 280));
        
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
        this.tablaAgregarEditar.setEnabled(false);
    }
    
    /**
     * Acción que se toma cuando se quiere chequear el panel para ver si los
     * datos llenados por el usuario son correctos. En este caso se verifica
     * que la tabla de cubierta y cobertura tenga al menos una fila.
     */
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = (Arqueo.getInstancia()).getEntidadArqueologica();
        Collection<CubiertaYCobertura> CyCCollection = 
                ea.getDescripcionAmbiental().getCubiertaYCoberturaCollection();
        // A null collection and an empty one are both reported as an empty table.
        if(CyCCollection == null || CyCCollection.size() == 0)
            return "La especificación de la cubierta y cobertura vegetacional "
                    + "en la Descripción del emplazamiento no pueden estar "
                    + "vacios.";
        
        return null;      
    }

    /**
     * Retorna el componente con que se imprime el panel, puede ser una
     * tabla de información o combinaciones en vectores con preguntas pequeñas
     * y preguntas de desarrollo.
     * @return componente de impresión.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        // The title string goes first, then the single table string.
        v.add("*Cubierta y cobertura vegetacional");
        
        // Format is "2#2#", then the two column titles, then two values per row, with every field
        // ending in '#'. For one row with "A" and "B" the result is "2#2#Cubierta
        // Vegetacional#CoBertura Vegetacional#A#B#".
        String s = "";
        s += "2#" + 2 + "#";
        s += "Cubierta Vegetacional" + "#" 
                + "CoBertura Vegetacional" + "#";

        DescripcionAmbiental dda = (Arqueo.getInstancia()).
                getEntidadArqueologica().getDescripcionAmbiental();
        List<CubiertaYCobertura> cyc = 
                (List<CubiertaYCobertura>) dda.getCubiertaYCoberturaCollection();
        // Every row must have both parts set, and the collection must not be null. A value
        // containing '#' would split into extra fields.
        for(CubiertaYCobertura c : cyc){
            s += c.getCubiertaVegetacional()
                        .getCubiertaVegetacional() + "#"
                    + c.getCoberturaEspacialVegetacional()
                        .getCoberturaEspacialVegetacional() + "#";
        }
        
        v.add(s);
        
        return v;
    }
}
