/*
 * Shows six image loaders in a two-by-three grid and binds each one to the imagen property of one
 * Imagen in the entity's image collection. iniciar rebuilds the binding group and assigns the
 * first six images, in iteration order, to loaders 1 to 6. The collection must therefore hold at
 * least six entries before iniciar is called. The panel never reports a fill error, and its print
 * output is a caption followed by the six loaders in numeric order.
 */
package cl.talvorix.custom.paneles.evidenciasCulturales;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Imagen;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ImagenesPregunta extends AbstractPanelPregunta {

    /** Creates new form ImagenesPregunta */
    public ImagenesPregunta() {
        initComponents();
    }

    @SuppressWarnings("static-access")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        jPanel1 = new javax.swing.JPanel();
        cargaImagen6 = new cl.talvorix.controles.cargaImagen.CargaImagen();
        cargaImagen5 = new cl.talvorix.controles.cargaImagen.CargaImagen();
        cargaImagen4 = new cl.talvorix.controles.cargaImagen.CargaImagen();
        cargaImagen1 = new cl.talvorix.controles.cargaImagen.CargaImagen();
        cargaImagen2 = new cl.talvorix.controles.cargaImagen.CargaImagen();
        cargaImagen3 = new cl.talvorix.controles.cargaImagen.CargaImagen();

        setOpaque(false);

        jPanel1.setOpaque(false);
        // GridLayout fills row by row. With the adding order below, the top row shows loaders 6,
        // 5, 4 and the bottom row shows 1, 2, 3.
        jPanel1.setLayout(new java.awt.GridLayout(2, 3, 2, 2));

        jPanel1.add(cargaImagen6);

        jPanel1.add(cargaImagen5);

        jPanel1.add(cargaImagen4);

        // Only loader 1 gets a 1-pixel empty border, and only loader 2 gets a preferred size of
        // 200 by 198; the others keep their defaults.
        cargaImagen1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jPanel1.add(cargaImagen1);

        cargaImagen2.setPreferredSize(new java.awt.Dimension(200, 198));
        jPanel1.add(cargaImagen2);

        jPanel1.add(cargaImagen3);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 632, Short.MAX_VALUE));
        // The header is fixed at 82 pixels, and the grid stretches to fill the remaining height
        // from a preferred 361.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
                .addContainerGap()));
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // The previous record's group is unbound and a fresh one is created on every call.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        // Each it.next() takes the next image, so loader n is bound to the n-th image the iterator
        // returns. With fewer than six images, Iterator.next throws NoSuchElementException part
        // way through, before bind is reached.
        Iterator<Imagen> it = ea.getEvidenciasCulturales().getImagenCollection().iterator();
        // The Imagen's imagen property is bound to the loader's bytes property with no converter,
        // so both sides must carry the same type.
        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen1, "${bytes}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen2, "${bytes}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen3, "${bytes}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen4, "${bytes}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen5, "${bytes}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(it.next(), "${imagen}", cargaImagen6, "${bytes}");
        grupo.addBinding(b);

        // The listener is registered before bind, so it is in place when bind first copies the
        // images into the loaders.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    public void terminar() {
    }

    public void activar() {
    }

    public void desactivar() {
        // All six loaders are disabled; the header is left as is.
        cargaImagen6.setEnabled(false);
        cargaImagen5.setEnabled(false);
        cargaImagen4.setEnabled(false);
        cargaImagen3.setEnabled(false);
        cargaImagen2.setEnabled(false);
        cargaImagen1.setEnabled(false);
    }

    public String errorAlLlenar() {
        // Always null, so the image question never blocks completion.
        return null;
    }

    public Object getComponenteImpresion() {
        java.util.Vector v = new java.util.Vector();
        // The caption string goes first in the print list. The loaders follow in numeric order 1
        // to 6, which differs from their on-screen grid order.
        v.add("*Imágenes");
        v.add(cargaImagen1);
        v.add(cargaImagen2);
        v.add(cargaImagen3);
        v.add(cargaImagen4);
        v.add(cargaImagen5);
        v.add(cargaImagen6);
        return v;
    }

    // <editor-fold defaultstate="collapsed" desc=" Variables ">
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen1;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen2;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen3;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen4;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen5;
    private cl.talvorix.controles.cargaImagen.CargaImagen cargaImagen6;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
}
