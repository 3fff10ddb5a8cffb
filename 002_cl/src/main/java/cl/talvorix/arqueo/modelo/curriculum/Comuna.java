/*
 * A Parametro subtype. Its duplicar copies id, nombre, orden and vigente into a new Comuna and
 * returns it as a Comuna rather than a plain Parametro.
 */
package cl.talvorix.arqueo.modelo.curriculum;

public class Comuna extends Parametro {
	public Comuna(){
		super();
	}
	public Comuna(int id, String nombre) {
		super(id, nombre);
	}
	
	@Override
	public Comuna duplicar(){
		Comuna resultado = new Comuna();
		resultado.setId(this.id);
		resultado.setNombre(this.nombre);
		resultado.setOrden(this.orden);
		resultado.setVigente(this.vigente);
		return resultado;
	}
}
