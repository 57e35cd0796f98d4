/*
 * Wraps a throwable in a new one made through the constructor in mCtr. switch picks the
 * constructor shape: (message, cause), (cause), or (message) and () with initCause called
 * afterwards.
 */
package unnamed

import java.lang.reflect.Constructor

class ThrowableRecoverer(val switch: Int, val mCtr: Any) : (Throwable) -> Throwable? {

	override fun invoke(e: Throwable): Throwable? {
		// a failure while building the new throwable yields null
		val result = when (switch) {
			0 -> runCatching { (mCtr as Constructor<*>).newInstance(e.message, e) as Throwable }
			1 -> runCatching { (mCtr as Constructor<*>).newInstance(e) as Throwable }
			2 -> runCatching {
				((mCtr as Constructor<*>).newInstance(e.message) as Throwable)
						.also { it.initCause(e) }
			}
			3 -> runCatching {
				((mCtr as Constructor<*>).newInstance() as Throwable)
						.also { it.initCause(e) }
			}
			else -> throw NullPointerException()
		}
		return result.getOrNull()
	}
}
