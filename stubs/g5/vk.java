// Stands in for an ads SDK message header.
package g5;

public class vk {
}
