package cl.talvorix.custom.paneles.identificacion;

import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import javax.swing.GroupLayout;

/**
 *Pantalla con preguntas del tipo: Identificador en base de datos.
 */
public class IdentificadorBaseDeDatosPregunta extends AbstractPanelPregunta {

    /**
     * Nuevo panel tipo Identificador en base de datos.
     */
    public IdentificadorBaseDeDatosPregunta() {
        initComponents();
    }

    @Override
    public void iniciar() {
        // The header is the whole content of this panel, filled from the inherited nodo.
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * There are no input controls, so there is nothing to lock.
     */
    @Override
    public void desactivar() {
    }

    @Override
    public String errorAlLlenar() {
        // This always returns null, since the panel has nothing to fill.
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

        setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                );
        // With the header at a fixed 63 and a growable bottom gap of preferred size 237, the
        // preferred height is 63 + 237 = 300.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(237, Short.MAX_VALUE))
                );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    // End of variables declaration//GEN-END:variables
}
