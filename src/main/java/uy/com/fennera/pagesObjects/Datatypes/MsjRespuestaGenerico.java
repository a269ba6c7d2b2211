/*
 * Wraps one message string as a MsjRespuesta with value equality. Two instances are equal when
 * they are the same concrete class and their strings match, two nulls included. hashCode is built
 * from that same string, so equal objects hash alike.
 */
package uy.com.fennera.pagesObjects.Datatypes;

import java.util.Objects;

public class MsjRespuestaGenerico extends MsjRespuesta {
    String msjRespuesta;

    public MsjRespuestaGenerico(String msjRespuesta) {
	this.msjRespuesta = msjRespuesta;
    }

    public String getMsjRespuesta() {
	return msjRespuesta;
    }

    public void setMsjRespuesta(String msjRespuesta) {
	this.msjRespuesta = msjRespuesta;
    }

    @Override
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	// The exact class check means an instance of a subclass never equals an instance of this
	// class, even with the same text.
	if (getClass() != obj.getClass()) {
	    return false;
	}
	final MsjRespuestaGenerico other = (MsjRespuestaGenerico) obj;
	if (!Objects.equals(this.msjRespuesta, other.msjRespuesta)) {
	    return false;
	}
	return true;
    }

    @Override
    public int hashCode() {
	int hash = 7;
	hash = 97 * hash + Objects.hashCode(this.msjRespuesta);
	return hash;
    }
}
