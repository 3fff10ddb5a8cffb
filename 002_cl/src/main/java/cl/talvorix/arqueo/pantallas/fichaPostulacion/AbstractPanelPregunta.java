/*
 * Base Swing panel for one question screen that is tied to a side-menu node. construir links the
 * panel and the node in both directions, and the previous node's screen decides through
 * verificarActivo whether this panel is enabled. As a Beans Binding listener, it shows or clears
 * validation feedback on each bound control after a sync. It refreshes the menu tree's tickets
 * when the control asks for that.
 */
package cl.talvorix.arqueo.pantallas.fichaPostulacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;
import cl.talvorix.controles.ControlConFeedback;
import cl.talvorix.controles.mensajes.DialogoCerrar;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;
import org.jdesktop.beansbinding.PropertyStateEvent;

public abstract class AbstractPanelPregunta extends JPanel implements PantallaPreguntaI,BindingListener
{
	
	protected NodoMenu nodo;
	
	
	protected BindingGroup grupo;

	
	/**
	 * Returns a new, empty Vector on every call unless a subclass overrides it.
	 */
	@Override
	public Object getComponenteImpresion() {
		Vector v = new Vector();
		
		return (v);
	}

	/** Creates new form AbstractPanelPregunta */
	public AbstractPanelPregunta() {
		initComponents();
	}

	@Override
	public void bindingBecameBound(Binding binding) {

	}

	@Override
	public void bindingBecameUnbound(Binding binding) {

	}

	public void mensajeNoHayElementoSeleccionado() {
		// The dialog is modal, so setVisible blocks until the user closes it.
		DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true,"Información","Debe seleccionar un elemento para borrar");

		cd.setVisible(true);

	}

	@Override
	public void syncFailed(Binding arg0, Binding.SyncFailure arg1) {
		// An unknown target type throws, but the catch below only prints the trace, so the binding
		// framework never sees a failure from here.
		try {
			if(arg0.getTargetObject() instanceof ControlConFeedback) {
				ControlConFeedback ccf = (ControlConFeedback) arg0.getTargetObject();
				ccf.fijarFeedback(arg1.getValidationResult());
				// The same validation result is first shown on the control and then passed to
				// desligar together with the failed binding.
				ccf.desligar(arg0,arg1.getValidationResult());
				
				if(ccf.isActualizarTickets()) {
					Arqueo.getInstancia().getMenuArbol().actualizaTickets();
				}
				
				
			}else
				throw new RuntimeException("objeto desconocido.."+arg0.getTargetObject().getClass());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sourceChanged(Binding arg0, PropertyStateEvent arg1) {
		
	}

	@Override
	public void synced(Binding arg0) {
		// Unlike syncFailed, an unknown target type here throws out to the binding framework.
		if(arg0.getTargetObject() instanceof ControlConFeedback) {
			ControlConFeedback cpp = (ControlConFeedback) arg0.getTargetObject();
			cpp.quitarFeedback();
			
			if(cpp.isActualizarTickets() && Arqueo.getInstancia().getMenuArbol()!=null) {
				Arqueo.getInstancia().getMenuArbol().actualizaTickets();
			}
			
			
			
		}else
			throw new RuntimeException("objeto desconocido.."+arg0.getTargetObject().getClass());
		
	}

	@Override
	public void targetChanged(Binding arg0, PropertyStateEvent arg1) {

	}

	public void verificarActivo() {
		// A null from errorAlLlenar means the previous screen reported no fill error. In that case
		// this panel is deactivated and its binding group is unbound if one exists; any non-null
		// error activates it. nodo must already be set by construir.
		if(nodo.getNodoAnterior().getPantallaPregunta().errorAlLlenar()==null) {
			desactivar();
			if(grupo!=null) {
				grupo.unbind();
			}
		} else {
			activar();
		}		
	}
	
	public boolean pasoAnteriorLlenadoCompletamente() {
		// Uses the same test as verificarActivo, so it also needs construir to have run first.
		return nodo.getNodoAnterior().getPantallaPregunta().errorAlLlenar()==null;
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
    
        // Empty placeholder layout with a preferred size of 400 by 300 that can stretch without
        // limit.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
        );
    }// </editor-fold>


	
	@Override
	public void construir(NodoMenu nodo) {
		// The node gets this panel before the panel keeps the node, so each refers to the other.
		nodo.setPantallaPregunta(this);
		this.nodo=nodo;
	}

}
