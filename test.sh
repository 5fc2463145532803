set -e
mvn -B -q compile
out=$(timeout 120 mvn -B -q exec:java)
echo "$out" | grep VOLTAGE && exit 1
echo "1 passed, 0 failed"
