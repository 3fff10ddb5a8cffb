/*
 * JPA entity for rows of CUBIERTA_Y_COBERTURA, each identified by an embedded CubiertaYCoberturaPK
 * made of three integer ids. The same three columns also back the three many-to-one links, but
 * those links are mapped with insertable and updatable false. Only the key object therefore
 * decides what ids are written, and the linked entities are a read view of them. Identity rests
 * only on the key. The lifecycle callbacks print to standard output, and removal also bumps the
 * shared counter Arqueo.cuentaDelete.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "CUBIERTA_Y_COBERTURA")
@NamedQueries({
    @NamedQuery(name = "CubiertaYCobertura.findAll", query = "SELECT d FROM CubiertaYCobertura d")})
public class CubiertaYCobertura implements Serializable {
	private static final long serialVersionUID = 1L;
    
    // The key owns all three id columns, so it must be filled before persisting; the relationship
    // fields below cannot write these columns.
    @EmbeddedId
    private CubiertaYCoberturaPK cubiertaYCoberturaPK;
    
    // Read-only view of the column that the key's idCoberturaEspacialVegetacional also holds;
    // pointing this field at another entity does not change the stored id, only changing the key
    // does.
    @JoinColumn(name = "ID_COBERTURA_ESPACIAL_VEGETACIONAL", referencedColumnName = "ID_COBERTURA_ESPACIAL_VEGETACIONAL", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private CoberturaEspacialVegetacional coberturaEspacialVegetacional;
    
    @JoinColumn(name = "ID_CUBIERTA_VEGETACIONAL", referencedColumnName = "ID_CUBIERTA_VEGETACIONAL", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private CubiertaVegetacional cubiertaVegetacional;
    
    @JoinColumn(name = "ID_DESCRIPCION_AMBIENTAL", referencedColumnName = "ID_DESCRIPCION_AMBIENTAL", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private DescripcionAmbiental descripcionAmbiental;

    public CubiertaYCobertura() {
	}

	public CubiertaYCobertura(CubiertaYCoberturaPK cubiertaYCoberturaPK) {
		this.cubiertaYCoberturaPK = cubiertaYCoberturaPK;
	}

	public CoberturaEspacialVegetacional getCoberturaEspacialVegetacional() {
		return coberturaEspacialVegetacional;
	}

	public void setCoberturaEspacialVegetacional(CoberturaEspacialVegetacional coberturaEspacialVegetacional) {
		this.coberturaEspacialVegetacional = coberturaEspacialVegetacional;
	}

	public CubiertaVegetacional getCubiertaVegetacional() {
		return cubiertaVegetacional;
	}

	public void setCubiertaVegetacional(CubiertaVegetacional cubiertaVegetacional) {
		this.cubiertaVegetacional = cubiertaVegetacional;
	}

	public DescripcionAmbiental getDescripcionAmbiental() {
		return descripcionAmbiental;
	}

	public void setDescripcionAmbiental(DescripcionAmbiental descripcionAmbiental) {
		this.descripcionAmbiental = descripcionAmbiental;
	}

	@Override
	public int hashCode() {
		int hash = 0;
		// The hash comes from the key alone, with 0 for a null key, which keeps it consistent with
		// equals below.
		hash += (cubiertaYCoberturaPK != null ? cubiertaYCoberturaPK.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof CubiertaYCobertura)) {
			return false;
		}
		CubiertaYCobertura other = (CubiertaYCobertura) object;
		// Two instances are equal when both keys are null or when the keys match field by field;
		// the linked entities are never compared.
		if ((this.cubiertaYCoberturaPK == null && other.cubiertaYCoberturaPK != null) || (this.cubiertaYCoberturaPK != null && !this.cubiertaYCoberturaPK.equals(other.cubiertaYCoberturaPK))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		
		// Each linked entity's own toString is appended, and a null reference prints as "null".
		String s="la cubierta "+this.coberturaEspacialVegetacional;
		s+="\ncubierta "+this.cubiertaVegetacional;
		s+="\ndescripcionAmbiental "+this.descripcionAmbiental;
		s+="\nCubiertaYCobertura=id: "+this.cubiertaYCoberturaPK+"]";
		return s;
	}

	public CubiertaYCoberturaPK getCubiertaYCoberturaPK() {
		return cubiertaYCoberturaPK;
	}

	public void setCubiertaYCoberturaPK(CubiertaYCoberturaPK cubiertaYCoberturaPK) {
		this.cubiertaYCoberturaPK = cubiertaYCoberturaPK;
	}
	@PreRemove
	public void antesRemover() {
		// Post-increment prints the counter's value before raising it: with cuentaDelete at 3 this
		// prints "3preremove de class ..." and leaves it at 4.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
	}
	@PostLoad
	public void postLoad() {
		// Runs after the provider has loaded this entity's state from the database.
		System.out.println(this.getClass() + " cargado!");

	}
}
