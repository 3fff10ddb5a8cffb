/*
 * Maps the NOMBRE table as the root of a JPA joined-inheritance hierarchy, storing a name string
 * and a many-to-one reference to an EntidadArqueologica. Named queries select all names, one by
 * key, or those matching an exact name. Equality and hashing use only the generated key. Callbacks
 * print when an instance is loaded and before it is removed, the latter also advancing the removal
 * counter held in Arqueo.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

import org.hibernate.annotations.Index;
import org.springframework.transaction.annotation.Transactional;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
@Table(name = "NOMBRE")
@NamedQueries({
    @NamedQuery(name = "Nombre.findAll", query = "SELECT n FROM Nombre n"),
    @NamedQuery(name = "Nombre.findByIdNombres", query = "SELECT n FROM Nombre n WHERE n.idNombres = :idNombres"),
    @NamedQuery(name = "Nombre.findByNombre", query = "SELECT n FROM Nombre n WHERE n.nombre = :nombre")})
@Transactional
public class Nombre implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_NOMBRES")
    private Integer idNombres;
    // Hibernate-specific annotation; it asks schema generation to create an index named NameIx on
    // the NOMBRE column.
    @Index(name = "NameIx")
    @Column(name = "NOMBRE")
    private String nombre;
    // This side owns the link: ENTIDAD_ARQUEOLOGICA_ID is filled from this field, and a null value
    // leaves the column empty.
    @JoinColumn(name = "ENTIDAD_ARQUEOLOGICA_ID", referencedColumnName = "ID_ENTIDAD_ARQUEOLOGICA")
    @ManyToOne
    private EntidadArqueologica entidadArqueologicaId;

    public Nombre() {
    }

    // Leaves the key null so the database assigns it on insert; the reference is set through the
    // setter rather than the field.
    public Nombre(String nombre, EntidadArqueologica entidadArqueologica) {
        this.nombre = nombre;
        setEntidadArqueologicaId(entidadArqueologica);
    }

    public Nombre(Integer idNombres) {
        this.idNombres = idNombres;
    }

    public Integer getIdNombres() {
        return idNombres;
    }

    public void setIdNombres(Integer idNombres) {
        this.idNombres = idNombres;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public EntidadArqueologica getEntidadArqueologicaId() {
        return entidadArqueologicaId;
    }

    public void setEntidadArqueologicaId(EntidadArqueologica entidadArqueologicaId) {
        this.entidadArqueologicaId = entidadArqueologicaId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Yields 0 for an unsaved instance and the key's hash afterwards, so key 12 gives 12.
        hash += (idNombres != null ? idNombres.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Nombre)) {
            return false;
        }
        Nombre other = (Nombre) object;
        // Compares keys alone; the name and the referenced entity are ignored.
        if ((this.idNombres == null && other.idNombres != null) || (this.idNombres != null && !this.idNombres.equals(other.idNombres))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.Nombre[idNombres=" + idNombres + "]";
    }
    @PreRemove
    public void antesRemover() {
        // Prints the counter value before incrementing it, so successive removals print 0, 1, 2
        // and so on if the counter starts at 0.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(getClass() + " cargado!");
    }
}
