/*
 * Toolbar strip of the application-form screen, with buttons to save, refresh, show help and
 * export a PDF, and a label with the project name. Saving merges the EntidadArqueologica held by
 * the Arqueo singleton and reports the outcome in a modal dialog. PDF export asks for a target
 * file with a save chooser and passes it to ExportadorPDF. The background is painted either as a
 * grey horizontal gradient or as the flat accessibility colour from Ambiente.
 */
package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import cl.talvorix.arqueo.acciones.exportacionPDF.ExportadorPDF;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.dialogos.DialogoActualizar;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.errorConexion.ErrorConexion;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.acciones.AyudaAction;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.persistence.PersistenceException;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class PanelBotones extends JPanel {

    /**
     * Set by the owning screen through the package-private setter below.
     */
    private PantallaFichaPostulacion pantallaFichaPostulacion;
    private UtilidadesDibujo imagenInferior;
    /**
     * The two ends of the horizontal background gradient: 214 grey on the left edge, 242 grey on
     * the right edge.
     */
    private Color color3 = new Color(214, 214, 214);
    private Color color4 = new Color(242, 242, 242);

    /**
     * Creates new form PanelBotones
     */
    public PanelBotones() {
        initComponents();
        imagenInferior = new UtilidadesDibujo(UbicacionRecursos.class);
        // setAction copies the action's properties onto the button, its text included, so the
        // label is set again afterwards.
        botonAyuda.setAction(new AyudaAction());
        botonAyuda.setText("Ayuda");
    }
    
    @Override
    protected void paintComponent(Graphics g) {
    	// super.paintComponent is not called, so both branches fill the whole panel themselves;
    	// the panel is also marked non-opaque in initComponents.
    	if(Ambiente.isAccesibilidadNormal()) {
    		pintarNormal(g);
    	}else {
    		pintarAccesibilidad(g);
    	}
    	
    }
    
    private void pintarNormal(Graphics g) {

    	Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setColor(Color.WHITE);

        GradientPaint gp = null;

        // The gradient runs along the mid-height line from x 0 to the full width and is cyclic
        // beyond the ends. For example, at width 650 the left edge is 214 grey and x 650 is 242
        // grey.
        gp = new GradientPaint(0, (int) (getHeight() / 2.0), color3, getWidth(), (int) (getHeight()/2.0), color4,true);

        g2d.setPaint(gp);


        g2d.fillRect(0, 0, getWidth(), getHeight());
    }
    
    private void pintarAccesibilidad(Graphics g) {
    	Graphics2D g2d = (Graphics2D) g;

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setColor(Ambiente.colorFondo());

        g2d.fillRect(0, 0, getWidth(), getHeight());
    	
    	
    }
    
    void setPantallaFichaPostulacion(PantallaFichaPostulacion pantalla) {
    	pantallaFichaPostulacion = pantalla;
    }

    public void setNombreProyecto(String nombre) {
        nombreProyectoLabel.setText(nombre);
    }
    

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {//GEN-BEGIN:initComponents
        botonGuardar = new javax.swing.JButton();
        botonGenerarPDF = new javax.swing.JButton();
        botonAyuda = new javax.swing.JButton();
        botonActualizar = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        nombreProyectoLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        setOpaque(false);
        // With a null layout every child needs explicit bounds. The buttons are 110 wide with 4 px
        // gaps: Guardar at 10, Actualizar at 124, Ayuda at 238 and Generar PDF at 352.
        setLayout(null);

        botonGuardar.setText("Guardar");
        botonGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonGuardarActionPerformed(evt);
            }
        });
        add(botonGuardar);
        botonGuardar.setBounds(10, 2, 110, 23);

        botonGenerarPDF.setText("Generar PDF");
        botonGenerarPDF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonGenerarPDFActionPerformed(evt);
            }
        });
        add(botonGenerarPDF);
        botonGenerarPDF.setBounds(352, 2, 110, 23);

        botonAyuda.setText("Ayuda");
        botonAyuda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonAyudaActionPerformed(evt);
            }
        });
        add(botonAyuda);
        botonAyuda.setBounds(238, 2, 110, 23);

        botonActualizar.setText("Actualizar");
        botonActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonActualizarActionPerformed(evt);
            }
        });
        add(botonActualizar);
        botonActualizar.setBounds(124, 2, 110, 23);

        // The icon must exist on the classpath; if the resource is missing, getResource returns
        // null and building the icon fails.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cl/talvorix/recursos/flechaPng.png"))); // NOI18N
        add(jLabel1);
        jLabel1.setBounds(20, 40, 10, 30);
        add(nombreProyectoLabel);
        nombreProyectoLabel.setBounds(40, 40, 230, 30);
    }//GEN-END:initComponents

    private void botonGenerarPDFActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonGenerarPDFActionPerformed
        exportarPdf();
    }//GEN-LAST:event_botonGenerarPDFActionPerformed

    /**
     * Help comes from the AyudaAction installed in the constructor, which fires alongside this
     * empty listener.
     */
    private void botonAyudaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonAyudaActionPerformed
       
    }//GEN-LAST:event_botonAyudaActionPerformed

    private void botonGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonGuardarActionPerformed
        guardarEntidad();
    }//GEN-LAST:event_botonGuardarActionPerformed

    private void botonActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_botonActualizarActionPerformed

        actualizarSitus();
    }//GEN-LAST:event_botonActualizarActionPerformed

    private void guardarEntidad() {
    	
    	try {
			// The wait cursor is restored in the finally block on every path, including the early
			// returns in both catch blocks.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	        GenericManager<EntidadArqueologica> mg = new GenericManager<EntidadArqueologica>();
	        EntidadArqueologica id = Arqueo.getInstancia().getEntidadArqueologica();
	        // The whole entity held by the Arqueo singleton is merged in one call; the success
	        // dialog appears only if merge returns without throwing.
	        mg.merge(id);
	        String mensaje = "Sus datos han sido guardados exitosamente.";
	        DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true,"Información",mensaje);
	        cd.setLocationRelativeTo(null);
	        cd.setVisible(true);
    	} catch(PersistenceException pe) {    		
    		System.out.println("el problema al persistir ");
    		pe.printStackTrace();
    		// Rollback is attempted only while the transaction is active, because JPA's rollback
    		// throws IllegalStateException on an inactive transaction.
    		if(Arqueo.getInstancia().getEntityManager().getTransaction().isActive()) {
    			Arqueo.getInstancia().getEntityManager().getTransaction().rollback();
    		}

    		// A persistence failure shows the connection-error dialog instead of the generic error
    		// message.
    		ErrorConexion errorConexion = new ErrorConexion(Arqueo.getInstancia().getPantallaPrincipal(), true);
    		errorConexion.setLocationRelativeTo(null);
    		errorConexion.setVisible(true);
    		
    		
    		return;
    	} catch(Exception e) {
    		// Any other failure is printed and reported to the user with a dialog.
    		e.printStackTrace();
    		DialogoCerrar error = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true,"Error","No se pudieron guardar sus datos.",DialogoCerrar.Type.ERROR);
    		error.setLocationRelativeTo(null);
    		error.setVisible(true);
    		return;
		} finally
		{
			setCursor(Cursor.getDefaultCursor());
		}
    	
    }

    private void actualizarSitus() {
        // The dialog is modal and centred on the screen, so this call blocks until the user closes
        // it.
        DialogoActualizar da = new DialogoActualizar(Arqueo.getInstancia().getPantallaPrincipal(),true);
        da.setLocationRelativeTo(null);
        da.setModal(true);
        da.setVisible(true);
    }

    private void exportarPdf() {
        ExportadorPDF epdf = new ExportadorPDF();

        JFileChooser chooser = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter("PDF", "pdf");
		chooser.setFileFilter(filter);
		chooser.setAcceptAllFileFilterUsed(false);
		// Cancel or a chooser error returns here, and nothing is exported.
		int returnVal = chooser.showSaveDialog(this);
		if(returnVal != JFileChooser.APPROVE_OPTION) return;
		File archivo = chooser.getSelectedFile();

        File file = archivo;
        // The extension check ignores case. "informe" becomes "informe.pdf", while "Informe.PDF"
        // is kept as it is.
        if(file.getName().toLowerCase().endsWith(".pdf")) {
            // do nothing
        } else {
            file = new File(file.getAbsolutePath() + ".pdf");
        }
        // An existing file of the same name is passed on without any confirmation step in this
        // method.
        epdf.export(file);

    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonActualizar;
    private javax.swing.JButton botonAyuda;
    private javax.swing.JButton botonGenerarPDF;
    private javax.swing.JButton botonGuardar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel nombreProyectoLabel;
    // End of variables declaration//GEN-END:variables
}
