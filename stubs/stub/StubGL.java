// Stand-in for the device's OpenGL ES 1.0 renderer: a GL10 whose every call does nothing.
package stub;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class StubGL {
	public static GL10 create(){
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
				(proxy, method, args) -> method.getReturnType() == int.class ? GL10.GL_NO_ERROR
						: method.getReturnType() == String.class ? "" : null);
	}
}
