/*
 * Builds a two-level Swing tree from an ArbolPreguntas: section nodes hang from an unlabelled
 * root, and other nodes hang under the section whose XML lists them as sub-nodes. While attaching
 * each node, it instantiates by reflection the panel class named in the node's XML. Question
 * screens then build themselves from the node, and the panel is registered with the application
 * singleton under the node's title. Nodes are processed in the order getNodos() returns them.
 */
package cl.talvorix.arqueo.pantallas.aplicacion.renderer;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.menuLateral.ArbolPreguntas;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;
import cl.talvorix.custom.paneles.identificacion.IdentificadorUnicoNacionalPregunta;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class ConstruyeMenu {
	private DefaultMutableTreeNode raiz = new DefaultMutableTreeNode();
	
	public ConstruyeMenu(ArbolPreguntas arbolPreguntas) {
		for (NodoMenu nodo : arbolPreguntas.getNodos()) {
			procesar(nodo);
		}
	}
	
	public DefaultMutableTreeNode getRaiz() {
		return this.raiz;
	}

	private void procesar(NodoMenu nodoProcesado) {
		if (nodoProcesado.isSeccion()) {
			// A section is attached to the root at once, so it must come before its children in
			// getNodos(); a child seen earlier finds no parent.
			this.raiz.add(nodoProcesado);
			agregarPanelParaNodo(nodoProcesado);
		} else {
			// The first section whose XML sub-node list contains this node's XML, compared by
			// equals, becomes its parent. If no section matches, the node gets neither a panel nor
			// a place in the tree.
			for (int i = 0; i < this.raiz.getChildCount(); i++) {
				NodoMenu nodoPadre = (NodoMenu) this.raiz.getChildAt(i);
				if (nodoPadre.getNodoMenuXml().getSubNodo().contains(nodoProcesado.getNodoMenuXml())) {
					agregarPanelParaNodo(nodoProcesado);
					nodoPadre.add(nodoProcesado);
					return;
				}
			}
		}
	}

	// Se instancia el panel asociado al nodo y se agrega al conjunto de pantallas.
	private void agregarPanelParaNodo(NodoMenu nodoProcesado) {
		String nombreClasePanel = nodoProcesado.getNodoMenuXml().getNombreClasePanel().trim();
		JPanel jp = obtenerPanelPara(nombreClasePanel, nodoProcesado);
		Arqueo.getInstancia().agregarPanel(nodoProcesado.getNodoMenuXml().getTitulo(), jp);
	}

	public static void main(String args[]) {
		new IdentificadorUnicoNacionalPregunta();
	}
	
	// Obtiene el panel asociado con el nodo dado. Si se trata de un panel de tipo PantallaPregunta, entonces se solicita al panel
	// para que construya con los datos asociados al nodo.
	private JPanel obtenerPanelPara(String nombreClase, NodoMenu nodo) {
		try {
			// Reflection needs a public no-argument constructor. A class that is not a JPanel
			// fails the cast with a ClassCastException that is not caught here.
			Class<?> clase = Class.forName(nombreClase);
			Object instancia = clase.newInstance();
			JPanel newPanel = (JPanel) instancia;
			
			if (instancia instanceof PantallaPreguntaI) {
				((PantallaPreguntaI)instancia).construir(nodo);
			}
						
			return newPanel;
		} catch (InstantiationException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		}

		catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}

		// Reached only after one of the caught exceptions has been printed, so the failure still
		// stops menu construction.
		throw new RuntimeException("No se puede crear el panel " + nodo.getTituloSeccion() + " " + nodo.getNodoMenuXml().getTitulo());
	}
}
