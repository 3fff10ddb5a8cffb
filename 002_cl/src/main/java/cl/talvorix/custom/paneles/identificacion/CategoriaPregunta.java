/*
 * Offers one required choice: the category of the current entity. The combo is filled at
 * construction with a placeholder plus the category list from the Arqueo singleton's maintenance
 * helper. Every selection is written straight into the entity by an action listener. iniciar()
 * pushes the entity's stored category back into the combo, and errorAlLlenar() rejects the panel
 * while the entity holds no category.
 */
package cl.talvorix.custom.paneles.identificacion;

import cl.talvorix.arqueo.configuracion.Constantes;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaPequena.ComboPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.searchers.CategoriaSearcher;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 *Pantalla con preguntas del tipo: categoría del bien postulado.
 */
public class CategoriaPregunta extends AbstractPanelPregunta {

    /**
     * Nuevo panel tipo categoría del bien postulado.
     */
    public CategoriaPregunta() {
        initComponents();
        // The placeholder constant passed here is the same value that the listener below and
        // iniciar() use to mean "no category".
        comboPreguntaPequena1.iniciar(Constantes.SELECCIONE_UNA_OPCION,
                Arqueo.getInstancia().getMantenedorUtil().getListaCategoria());
        // The chosen category reaches the entity's categoriaId; the placeholder leaves it empty.
        comboPreguntaPequena1.getCombobox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The entity is looked up when the event fires, so the selection lands on
                // whichever record is current at that moment. The item is cast to String, so the
                // combo's items must be names that CategoriaSearcher can look up.
                Object s = comboPreguntaPequena1.getCombobox().getSelectedItem();
                Arqueo.getInstancia().getEntidadArqueologica().setCategoriaId(
                        Constantes.SELECCIONE_UNA_OPCION.equals(s) ? null : new CategoriaSearcher().search((String) s));
            }
        });
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // The combo shows the entity's category, or the placeholder when it has none.
        Categoria categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId();
        comboPreguntaPequena1.setSelectedElement(categoria == null ? Constantes.SELECCIONE_UNA_OPCION : categoria.getCategoria());
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Only the combo is locked; the header is left as it is.
        comboPreguntaPequena1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Example: picking the placeholder makes the listener store null, so this returns the
        // message. Picking a category stores what the searcher returns, so this returns null as
        // long as that result is not null.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        Categoria seleccionado = ea.getCategoriaId();
        if (seleccionado == null) {
            return "Debe seleccionar una categoría";
        }
        return null;
    }

    /**
     * Llamado desde el constructor para crear el panel.
     * Código generado por el Diseñador de Formularios de NetBeans.
     */
    @SuppressWarnings(value = "unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        comboPreguntaPequena1 = new ComboPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        comboPreguntaPequena1.setText("Categoría");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The header stretches across the width (preferred 493), while the combo keeps its
        // preferred width with a container gap after it.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(comboPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                );
        // The header is fixed at 75 high and followed by a related gap. The combo sits at its
        // preferred height, and a bottom gap (preferred 46) grows with any extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(46, Short.MAX_VALUE))
                );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboPreguntaPequena comboPreguntaPequena1;
    // End of variables declaration//GEN-END:variables
}
