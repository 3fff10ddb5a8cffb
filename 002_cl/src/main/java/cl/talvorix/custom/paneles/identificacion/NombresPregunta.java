/*
 * Lets the user manage the names of the current archaeological entity in a list and pick its
 * heritage state from a combo. iniciar wraps the entity's name collection in a ModeloListaVector.
 * It also installs a factory that persists each new Nombre in its own transaction. Removals come
 * back through notificar, which deletes the Nombre in a separate transaction. Adding or removing
 * an entry rewrites the form tab label through refrescarNombre. The combo's selection is bound to
 * the entity's estadoPatrimonioId, and errorAlLlenar requires at least one name.
 */
package cl.talvorix.custom.paneles.identificacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.controles.listaSinPrioridad.GeneraObjetoLista;
import cl.talvorix.controles.listaSinPrioridad.ListaSinPrioridad;
import cl.talvorix.controles.listaSinPrioridad.NotificarEliminarI;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.EstadoPatrimonioRenderer;
import cl.talvorix.custom.renderers.ListaNombresRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Font;
import java.util.List;
import java.util.Vector;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Implements NotificarEliminarI so that the list, which registers this panel in the constructor,
 * can hand over each deleted entry to notificar.
 */
public class NombresPregunta extends AbstractPanelPregunta implements NotificarEliminarI {

    private boolean actualizarTickets;
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private EtiquetaMultilinea etiquetaMultilinea2;
    private ListaSinPrioridad listaSinPrioridad1;

    public NombresPregunta() {
        initComponents();

        // The names list uses a renderer for Nombre entries; the combo gets its own renderer for
        // the heritage state items.
        listaSinPrioridad1.getLista().setCellRenderer(new ListaNombresRenderer());

        // Fills the combo once, here, from the shared maintenance list; iniciar later binds only
        // its selected item.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaEstadoPatrimonio());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new EstadoPatrimonioRenderer());

        // Only logs to standard output. It listens on the model the list holds at construction
        // time, and iniciar later replaces that model with a new one.
        listaSinPrioridad1.getLista().getModel().addListDataListener(new ListDataListener() {

            @Override
            public void intervalAdded(ListDataEvent e) {
                System.out.println("se agrega...");
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                System.out.println("se elimina");
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                System.out.println("cambia...");
            }
        });
        /**
         * creamos el observador para que cuando elimine el nombre tambien se
         * elimine de la base de datos
         */
        listaSinPrioridad1.registrarObjetoaNotificar(this);


    }

    /**
     * Casts the removed entry to Nombre and removes it in a transaction that begins and commits
     * here. JPA's remove needs a managed entity, so the Nombre must belong to this same
     * EntityManager, as the ones built in generar do. The returned Object carries no data.
     */
    public Object notificar(Object e) {

        /**
         * El nombre eliminado...
         */
        Nombre n = (Nombre) e;

        System.out.println("id: " + n.getIdNombres());

        /**
         * si no es nulo lo elimina...
         */
        if (n != null) {
            EntityManager em = Arqueo.getInstancia().getEntityManager();
            em.getTransaction().begin();
            em.remove(n);
            em.getTransaction().commit();
        }

        Object v = new Object();

        return v;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds the widgets and layout; it runs from the constructor before the renderers and
        // combo items are set.
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        listaSinPrioridad1 = new ListaSinPrioridad();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        etiquetaMultilinea1 = new EtiquetaMultilinea();
        etiquetaMultilinea2 = new EtiquetaMultilinea();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        // The (*) in the caption marks the names as required, which matches the check in
        // errorAlLlenar.
        listaSinPrioridad1.setEtiqueta("Nombres (*)");

        comboGenericoPreguntaPequena1.setText("");

        etiquetaMultilinea1.setFont(new Font("Arial", 1, 12));
        etiquetaMultilinea1.setText("Estado");

        etiquetaMultilinea2.setFont(new Font("Arial", 0, 12));
        etiquetaMultilinea2.setText("Seleccione del listado la situaci\u00f3n de la entidad al momento del registro.");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The header stretches from 493 pixels. The description, state caption and combo keep
        // fixed widths of 430, 287 and 221, with trailing gaps taking the extra width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(etiquetaMultilinea2, GroupLayout.PREFERRED_SIZE, 430, GroupLayout.PREFERRED_SIZE).addContainerGap(63, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 287, GroupLayout.PREFERRED_SIZE).addContainerGap()).addGroup(layout.createSequentialGroup().addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE).addContainerGap(272, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(listaSinPrioridad1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
        // The list has a fixed height of 194 and is followed by a 40-pixel gap. Below come the
        // caption, the description and the combo, which is fixed at 41 pixels high.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(listaSinPrioridad1, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE).addGap(40, 40, 40).addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(etiquetaMultilinea2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * <b>Refresco del nombre de la entidad en la pesta\u00f1a ficha de
     * postulaci\u00f3n.</b>
     */
    public void refrescarNombre() {
         //obtenemos la pantalla actual
        PantallaFichaPostulacion pfp=(PantallaFichaPostulacion)Arqueo.getInstancia().getPantallaPrincipal().getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        // Rebuilds the label from the entity's current name collection every time, rather than
        // from the list event that triggered the call.
        EntidadArqueologica ea=Arqueo.getInstancia().getEntidadArqueologica();
        List<Nombre> nombres=(List)ea.getNombreCollection();

        // A null or empty collection clears the tab label and returns early.
        if(nombres==null){pfp.setProyectNameLabel("");return;}
        if(nombres.size()==0){pfp.setProyectNameLabel("");return;}
        String nombreFinal="";
        // Joins the names with ", " and then drops the trailing separator; names Cueva and Alero
        // give "Cueva, Alero, " and then "Cueva, Alero".
        for(Nombre n: nombres){
            nombreFinal+=n.getNombre()+", ";
        }

        // Each pass of the loop adds at least ", ", so with one or more names this test always
        // holds and the last two characters are cut.
        if(nombreFinal.length()>=2)
            nombreFinal=nombreFinal.substring(0, nombreFinal.length()-2);

        pfp.setProyectNameLabel(nombreFinal);       
    }

    /**
     * Runs each time the panel starts. It rebuilds the list model, its listener, the entry factory
     * and the combo binding from the entity that is current at that moment.
     */
    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        //obtenemos la entidad arqueologica
        EntidadArqueologica id = Arqueo.getInstancia().getEntidadArqueologica();

        //obtenemos la lista de los nombres
        List<Nombre> nombres = (List) id.getNombreCollection();

        //generamos el modelo a partir de los nombres
        ModeloListaVector mlv = new ModeloListaVector(nombres);

        //seteamos el modelo
        listaSinPrioridad1.getLista().setModel(mlv);
        //se\u00f1alamos la lista de nombres para saber cuando se agregan o se elimina
        mlv.addListDataListener(new ListDataListener() {

            // Adding and removing entries both refresh the form tab label; contentsChanged leaves
            // the label as it is.
            @Override
            public void intervalAdded(ListDataEvent e) {
                            //refrescamos el nombre en la pesta\u00f1a ficha de postulaci\u00f3n
            refrescarNombre();
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                //refrescarlo a\u00fan que se agrega o que se elimine.
            refrescarNombre();
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
               
            }
        });

        // Factory given to the list to turn typed text into a Nombre. Each call begins, persists
        // and commits its own transaction and then returns the managed Nombre.
        listaSinPrioridad1.setGeneraObjetoLista(new GeneraObjetoLista<Nombre>() {

            @Override
            public Nombre generar(String s) {

                // Reads the current entity again at call time, so a new name attaches to the
                // entity that is current then, not to the one captured when iniciar ran.
                EntidadArqueologica id = Arqueo.getInstancia().getEntidadArqueologica();
                EntityManager em = Arqueo.getInstancia().getEntityManager();

                em.getTransaction().begin();
                Nombre n = new Nombre();

                //seteamos el nombre a partir de lo que se ingreso
                n.setNombre(s);

                //relacionamos el nombre con la entidad arqueologica
                n.setEntidadArqueologicaId(id);

                //persistimos el objeto nombre
                em.persist(n);

                //commiteamos la base de datos
                em.getTransaction().commit();
                // Runs after the commit, so the ticket refresh sees the new name already stored.
                Arqueo.getInstancia().getMenuArbol().actualizaTickets();
                return n;
            }
        });
        // Unbinding the previous group first stops bindings from an earlier call from staying
        // active next to the new one.
        if (grupo != null) {
            grupo.unbind();
        }

        grupo = new BindingGroup();
        // The combo's selected item is bound directly to estadoPatrimonioId, with no converter or
        // validator.
        AutoBinding b = null;

        //seteamos el combo con su correspondiente binding
        b = UtilidadesBinding.getBindingTextoSinConversor(id, "${estadoPatrimonioId}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");

        grupo.addBinding(b);

        // Registers this panel as a listener, so binding events from the group reach the panel.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    /**
     * terminar and activar have empty bodies for this panel.
     */
    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * Disables only the names list; the combo keeps its current enabled state.
     */
    @Override
    public void desactivar() {
        listaSinPrioridad1.setEnabled(false);
    }

    /**
     * Hands over the names list and then the combo as the components to print.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v=new Vector();
        v.add(listaSinPrioridad1);
        v.add(comboGenericoPreguntaPequena1);
        return v;
    }

    @Override
    public String errorAlLlenar() {

        EntidadArqueologica id = Arqueo.getInstancia().getEntidadArqueologica();
        List<Nombre> nombres = (List) id.getNombreCollection();

        // A null collection or an empty one gives the message. Any entry, even one with empty
        // text, passes the check.
        if (nombres == null || nombres.size() <= 0) {
            return "Se debe asignar un nombre";
        }

        return null;
    }
}
