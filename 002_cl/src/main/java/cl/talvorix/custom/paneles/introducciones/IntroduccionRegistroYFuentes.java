/*
 * Shows the introduction page for a question node: an IntroduccionPanel filled from the node's
 * menu entry, with the title colored from the application palette. The constructor builds the
 * layout and colors the title. iniciar then reads the title and description from nodo, so nodo
 * must be set before it runs. The description passes through PanelIntroduccionUtil.procesarString
 * before it is shown. The page collects no input, so the remaining hooks do nothing.
 */
package cl.talvorix.custom.paneles.introducciones;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.custom.util.PanelIntroduccionUtil;

import java.awt.Color;

import javax.swing.GroupLayout;

/**
 * Crea un nuevo objeto <i>IntroduccionRegistroYFuentes.java</i>
 */
public class IntroduccionRegistroYFuentes extends AbstractPanelPregunta
{

	public IntroduccionRegistroYFuentes()
	{
		initComponents();
		// The title color is looked up once, by the key "naranjoCorporativo", from the shared
		// Arqueo instance.
		Color c=Arqueo.getInstancia().getColors().getColor("naranjoCorporativo");
		introduccionPanel1.setColorTitulo(c);
	}

	@Override
	public void iniciar() {
		// nodo is inherited and is dereferenced with no null check, so iniciar fails if no node
		// has been assigned.
		String s=nodo.getNodoMenuXml().getTitulo();
		introduccionPanel1.setTituloTexto(s);
		
		String x=nodo.getNodoMenuXml().getDescripcionPregunta();
		introduccionPanel1.setDescripcion(PanelIntroduccionUtil.procesarString(x));
	}

	@Override
	public void terminar() {
	}

//---- JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
	private void initComponents() {
		// JFormDesigner - Component initialization - DO NOT MODIFY  //GEN-BEGIN:initComponents
		introduccionPanel1 = new IntroduccionPanel();

		//======== this ========
		setOpaque(false);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The intro panel keeps its preferred size. A gap of at least 24 on its right takes up any
		// extra width.
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addComponent(introduccionPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(24, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addComponent(introduccionPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// JFormDesigner - End of component initialization  //GEN-END:initComponents
	}

// JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN:variables
	private IntroduccionPanel introduccionPanel1;
// JFormDesigner - End of variables declaration  //GEN-END:variables

	@Override
	public String errorAlLlenar() {
		// Always returns null, because this page has no field to validate.
		return null;
	}

	@Override
	public void activar() {
	}

	@Override
	public void desactivar() {
	}

}
