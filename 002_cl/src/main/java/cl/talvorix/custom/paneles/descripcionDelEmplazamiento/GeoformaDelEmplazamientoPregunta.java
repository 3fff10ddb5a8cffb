/*
 * Lets the user drag geoform names from a list onto three EtiquetaRecibeDrop targets captioned
 * Microforma, Mesoforma and Macroforma, whose texts are bound to microforma, mesoforma and
 * macroforma of the current entity's environmental description. The constructor fills the list
 * from getMantenedorUtil().getGeoformas(). The texts reach the model only after iniciar has run,
 * and iniciar can run again because it unbinds the previous group first. desactivar locks the list
 * and targets, errorAlLlenar checks the stored values, and getComponenteImpresion hands the
 * targets out for printing.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Color;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Las geoformas de la lista se arrastran a las etiquetas de micro, meso y macroforma.
 */
public class GeoformaDelEmplazamientoPregunta extends AbstractPanelPregunta {

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private EtiquetaRecibeDrop etiquetaRecibeDrop1;
    private EtiquetaRecibeDrop etiquetaRecibeDrop2;
    private EtiquetaRecibeDrop etiquetaRecibeDrop3;
    private JList<String> jList1;
    private JScrollPane jScrollPane1;

    public GeoformaDelEmplazamientoPregunta() {
        initComponents();
        
        // The placeholder model installed by initComponents is replaced here by a mutable model
        // before any geoforma is added.
        DefaultListModel<String> listModel = new DefaultListModel<String>();
        jList1.setDropMode(DropMode.INSERT);
        jList1.setModel(listModel);        
        // Dragging is enabled on the list; the targets receive through their own transfer
        // handlers.
        jList1.setDragEnabled(true);        
        
        // Each element must be a String, or the cast throws ClassCastException; an empty
        // collection just leaves the list empty.
        for(Object geoforma : Arqueo.getInstancia().getMantenedorUtil().getGeoformas()){
            listModel.addElement( (String)geoforma);
        }
        
        // Only the list's foreground changes in this accessibility mode; the drop targets keep
        // their colours.
        if(Ambiente.isAccesibilidadIncapacidadVisual()){
            jList1.setForeground(Color.WHITE);
        }
    }

    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<String>();
        etiquetaRecibeDrop1 = new EtiquetaRecibeDrop();
        etiquetaRecibeDrop2 = new EtiquetaRecibeDrop();
        etiquetaRecibeDrop3 = new EtiquetaRecibeDrop();

        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        jList1.setModel(new AbstractListModel() {
            String[] strings = {"Item 1", "Item 2", "Item 3", "Item 4", "Item 5"};
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jList1.setDropMode(DropMode.INSERT);
        jScrollPane1.setViewportView(jList1);

        etiquetaRecibeDrop1.setLabel("Microforma");
        etiquetaRecibeDrop2.setLabel("Mesoforma");
        etiquetaRecibeDrop3.setLabel("Macroforma");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The widths add up to the header's preferred 530: list 148, growable gap 112, target
        // column 221 and trailing gap 49. The target group is not resizable (false), so it keeps
        // etiquetaRecibeDrop1's fixed 221, and the other two targets, whose maximum is
        // Short.MAX_VALUE, stretch to that same width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, 112, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(etiquetaRecibeDrop3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(etiquetaRecibeDrop2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(etiquetaRecibeDrop1, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))
                    .addGap(49, 49, 49))
        );
        // The targets stack top to bottom as micro, meso, macro with 18-pixel gaps, beside a list
        // fixed at 391 high.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(etiquetaRecibeDrop1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(etiquetaRecibeDrop2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(etiquetaRecibeDrop3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 391, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(25, Short.MAX_VALUE))
        );
    }

 
    @Override
    public void iniciar() {
        // The header is set up from the inherited nodo before the bindings are rebuilt.
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        
         // Unbinding the previous group first keeps a repeated iniciar from leaving two sets of
         // bindings on the same targets.
         if (grupo != null) {
            grupo.unbind();
        }
         
        // The entity is fetched on each call, so a later iniciar binds to whichever entity is
        // current then.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        grupo = new BindingGroup();
        AutoBinding binding = null;

        // Each target's text is reached through its textoArrastradoLabel getter; all three
        // bindings get the same 400 and true arguments.
        binding = UtilidadesBinding.getBindingTextoConMaximo(ea.getDescripcionAmbiental(), "${microforma}", etiquetaRecibeDrop1, "${textoArrastradoLabel.text}", 400, true);
        grupo.addBinding(binding);

        binding = UtilidadesBinding.getBindingTextoConMaximo(ea.getDescripcionAmbiental(), "${mesoforma}", etiquetaRecibeDrop2, "${textoArrastradoLabel.text}", 400, true);
        grupo.addBinding(binding);

        binding = UtilidadesBinding.getBindingTextoConMaximo(ea.getDescripcionAmbiental(), "${macroforma}", etiquetaRecibeDrop3, "${textoArrastradoLabel.text}", 400, true);
        grupo.addBinding(binding);

        grupo.addBindingListener(this);
        // bind() comes last, once all three bindings and the listener are in the group.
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
        // Disabling each target also disables its Quitar label through
        // EtiquetaRecibeDrop.setEnabled; activar is empty, so nothing here enables them again.
        jList1.setEnabled(false);
        etiquetaRecibeDrop1.setEnabled(false);
        etiquetaRecibeDrop2.setEnabled(false);
        etiquetaRecibeDrop3.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Reads the model, not the labels, so the check sees what the bindings have written.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        String micro = ea.getDescripcionAmbiental().getMicroforma();
        String meso = ea.getDescripcionAmbiental().getMesoforma();
        String macro = ea.getDescripcionAmbiental().getMacroforma();

        // The message is returned only when all three are null or empty; for example micro "x",
        // meso null and macro "" passes and returns null.
        if ((micro == null || micro.isEmpty()) && (meso == null || meso.isEmpty()) && (macro == null || macro.isEmpty())) {
            return "Se debe llenar micro, meso y macroforma";
        }

        return null;
    }

    @Override
    public Object getComponenteImpresion() {
        // A new raw Vector on each call, holding the three targets in the order micro, meso,
        // macro.
        Vector componentes = new Vector();

        componentes.add(etiquetaRecibeDrop1);
        componentes.add(etiquetaRecibeDrop2);
        componentes.add(etiquetaRecibeDrop3);

        return componentes;
    }
    
}
